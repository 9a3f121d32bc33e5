/*
 * Binds the on-demand job item layout for data binding, with no variables or observed fields. The
 * static table gives each of five view IDs a slot in the array that mapBindings fills. The private
 * constructor hands those slots, plus the root card at slot 0, to the parent class. Construction
 * ends with invalidateAll, which sets the dirty flag and requests a rebind. hasPendingBindings
 * then reports true until executeBindings clears the flag.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public class ItemOndemandJobBindingImpl extends ItemOndemandJobBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's index in the bindings array, so indices 1 to 5 must stay below
        // the array size of 6 passed to mapBindings; index 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.tv_rate, 3);
        sViewsWithIds.put(R.id.tv_job_desc, 4);
        sViewsWithIds.put(R.id.btn_view_job, 5);
    }

    public ItemOndemandJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 entries from root using sViewsWithIds, and the private
        // constructor then casts each entry to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOndemandJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of locally observed fields. Each cast must match the widget found at
        // that slot, or a ClassCastException is thrown; for example, slot 5 must hold a
        // MaterialButton.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The card's tag is cleared first, and setRootTag then attaches this binding to root.
        this.parentCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this lock, because executeBindings and
        // hasPendingBindings touch it as well.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value, since nothing in this binding
        // stores a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated here, and clearing the flag to 0 makes hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
