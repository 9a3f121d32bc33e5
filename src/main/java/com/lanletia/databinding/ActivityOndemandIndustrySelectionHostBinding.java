package com.lanletia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_ondemand_industry_selection_host; nothing in this version inflates that layout, so it holds no view fields.
 */
public abstract class ActivityOndemandIndustrySelectionHostBinding extends ViewDataBinding {
    /**
     * Only the root is bound, so there are no child view fields to set.
     */
    protected ActivityOndemandIndustrySelectionHostBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
