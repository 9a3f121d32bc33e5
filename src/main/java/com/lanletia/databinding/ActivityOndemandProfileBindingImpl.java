/*
 * Concrete data binding for activity_ondemand_profile. A static table maps each child view id to a
 * slot index. The public constructor has mapBindings walk the tree once and fill a 29-entry array,
 * with the root LinearLayout at slot 0 and the table's views at slots 1 to 28. The private
 * constructor then casts those slots into the parent's fields. No variables or observed fields are
 * bound, so executeBindings has nothing to apply and only clears the dirty flags that
 * invalidateAll sets.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class ActivityOndemandProfileBindingImpl extends ActivityOndemandProfileBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is the view id and value is the index in the bindings array; each index must be unique,
     * below 29, and match the cast used for that index in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.parent_view, 4);
        sViewsWithIds.put(R.id.circleImageView, 5);
        sViewsWithIds.put(R.id.textView10, 6);
        sViewsWithIds.put(R.id.input_first_name, 7);
        sViewsWithIds.put(R.id.et_first_name, 8);
        sViewsWithIds.put(R.id.input_last_name, 9);
        sViewsWithIds.put(R.id.et_last_name, 10);
        sViewsWithIds.put(R.id.input_email, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.tv_location, 13);
        sViewsWithIds.put(R.id.btn_location, 14);
        sViewsWithIds.put(R.id.tv_desired_hourly_rate, 15);
        sViewsWithIds.put(R.id.input_rate, 16);
        sViewsWithIds.put(R.id.et_rate, 17);
        sViewsWithIds.put(R.id.cl_job_category, 18);
        sViewsWithIds.put(R.id.tv_categories, 19);
        sViewsWithIds.put(R.id.rv_job_category, 20);
        sViewsWithIds.put(R.id.ll_category, 21);
        sViewsWithIds.put(R.id.cl_add_certification, 22);
        sViewsWithIds.put(R.id.tv_certifications, 23);
        sViewsWithIds.put(R.id.rv_certification, 24);
        sViewsWithIds.put(R.id.ll_certification, 25);
        sViewsWithIds.put(R.id.tv_qualifications, 26);
        sViewsWithIds.put(R.id.rv_qualifications, 27);
        sViewsWithIds.put(R.id.ll_qualification, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOndemandProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size, one slot for the root plus the 28 ids in the table; adding a view
        // id requires a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOndemandProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable local fields; the casts must follow the parent
        // constructor's parameter order, for example bindings[14] is the Button btnLocation and
        // bindings[22] is clAddCertification.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root itself, which must be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag now that mapBindings has read it; setRootTag then stores
        // this binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding as pending and schedules a rebind, so executeBindings runs before the
        // views are next drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written only under this lock, as in hasPendingBindings and
        // executeBindings; 0x1 is the only flag this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, so both the initial all-ones value and the 0x1
            // from invalidateAll report true until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Resetting the flags to zero makes hasPendingBindings return false; no binding
        // expressions follow.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
