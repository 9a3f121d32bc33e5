/*
 * Declares the data-binding holder for the selected job category item. It keeps three view
 * references that are fixed at construction and a bindable category string whose setter is left
 * abstract. The inflate overloads inflate the item layout through ViewDataBinding, and the bind
 * overloads wrap a view that has already been inflated. Overloads that take no component pass the
 * default component from DataBindingUtil. getCategory returns mCategory, which stays null until an
 * implementation assigns it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public abstract class ItemOndemandSelectedJobCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clCategory;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final TextView textView11;

    @Bindable
    protected String mCategory;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding as the number of observed fields
     * that a subclass tracks.
     */
    protected ItemOndemandSelectedJobCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCategory, ImageView ivRemove, TextView textView11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCategory = clCategory;
        this.ivRemove = ivRemove;
        this.textView11 = textView11;
    }

    /**
     * getCategory reads mCategory, so a value passed here shows up there only if the
     * implementation stores it in that field.
     */
    public abstract void setCategory(@Nullable String category);

    @Nullable
    public String getCategory() {
        return mCategory;
    }

    @NonNull
    public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, so root must not be null
        // in that case.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_ondemand_selected_job_category with the given component
        // and returns its binding typed as this class.
        return ViewDataBinding.<ItemOndemandSelectedJobCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_selected_job_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, so the result is the same as the deprecated
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOndemandSelectedJobCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view detached and give it no parent layout params.
        return ViewDataBinding.<ItemOndemandSelectedJobCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_selected_job_category, null, false, component);
    }

    public static ItemOndemandSelectedJobCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOndemandSelectedJobCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view through this layout's ID, and the cast assumes the result
        // belongs to this class.
        return (ItemOndemandSelectedJobCategoryBinding)bind(component, view, R.layout.item_ondemand_selected_job_category);
    }
}
