/*
 * Declares the data-binding type for the activity_helper layout. It holds fourteen views as final
 * fields set once by the constructor: three dividers, seven row layouts, a progress bar, a toolbar
 * and two text views. The inflate and bind factories delegate to ViewDataBinding with the default
 * binding component, and ActivityHelperBindingImpl supplies the concrete instance and its
 * rebinding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Binding for activity_helper: the help topics, with the time-sheet and onboarding sections hidden
 * until HelpActivity shows them.
 */
public abstract class ActivityHelperBinding extends ViewDataBinding {
    /**
     * The dividers are typed as plain View, so only View methods such as setVisibility are
     * available without a cast.
     */
    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider7;

    /**
     * Each field name is the layout id in camel case; for example, ll_add_keywords becomes
     * llAddKeywords.
     */
    @NonNull
    public final LinearLayout llAddKeywords;

    @NonNull
    public final LinearLayout llApplyJob;

    @NonNull
    public final LinearLayout llClockInOut;

    @NonNull
    public final LinearLayout llCreateTimesheetCard;

    @NonNull
    public final LinearLayout llEditProfile;

    @NonNull
    public final LinearLayout llOnboarding;

    @NonNull
    public final LinearLayout llReferJob;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialToolbar topAppBar;

    @NonNull
    public final TextView tvOnboarding;

    @NonNull
    public final TextView tvTimesheet;

    /**
     * Parameters follow field-name order, not layout order. ActivityHelperBindingImpl must pass
     * its mapped views in this same order, because swapping two views of the same type would still
     * compile and bind the wrong view.
     */
    protected ActivityHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider4, View divider5, View divider7, LinearLayout llAddKeywords,
            LinearLayout llApplyJob, LinearLayout llClockInOut, LinearLayout llCreateTimesheetCard,
            LinearLayout llEditProfile, LinearLayout llOnboarding, LinearLayout llReferJob,
            ProgressBar progressBar, MaterialToolbar topAppBar, TextView tvOnboarding,
            TextView tvTimesheet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider7 = divider7;
        this.llAddKeywords = llAddKeywords;
        this.llApplyJob = llApplyJob;
        this.llClockInOut = llClockInOut;
        this.llCreateTimesheetCard = llCreateTimesheetCard;
        this.llEditProfile = llEditProfile;
        this.llOnboarding = llOnboarding;
        this.llReferJob = llReferJob;
        this.progressBar = progressBar;
        this.topAppBar = topAppBar;
        this.tvOnboarding = tvOnboarding;
        this.tvTimesheet = tvTimesheet;
    }

    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates activity_helper and returns its binding; with attachToRoot true
        // the root view is also added to root.
        return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHelperBinding bind(@NonNull View view) {
        return (ActivityHelperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_helper);
    }
}
