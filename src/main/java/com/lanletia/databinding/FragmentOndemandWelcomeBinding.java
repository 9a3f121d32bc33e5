package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_ondemand_welcome; nothing in this version inflates that layout, so it holds no view fields.
 */
public abstract class FragmentOndemandWelcomeBinding extends ViewDataBinding {
    /**
     * No views or variables of its own. The observable field count goes to ViewDataBinding.
     */
    protected FragmentOndemandWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
