package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_ondemand_options; nothing in this version inflates that layout, so it holds no view fields.
 */
public abstract class DialogOndemandOptionsBinding extends ViewDataBinding {
    /**
     * Only the root is bound, so there are no child view fields to set.
     */
    protected DialogOndemandOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
