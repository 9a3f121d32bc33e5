/*
 * Binds a selected-category item made of a String category in a TextView plus an ImageView with id
 * iv_remove, under a ConstraintLayout root, and hands all three to the base class. A new category
 * arrives through setCategory, called directly or through setVariable with id 1, which records it,
 * raises flag 0x1 and requests a rebind. On the pass, executeBindings clears the flags under the
 * lock on this object and calls TextViewBindingAdapter.setText when flag 0x1 or the invalidate
 * flag 0x2 was set.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class ItemOndemandSelectedJobCategoryBindingImpl extends ItemOndemandSelectedJobCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_remove takes slot 2; the slot count 3 passed to mapBindings covers slots 0 to 2.
        sViewsWithIds.put(R.id.iv_remove, 2);
    }

    public ItemOndemandSelectedJobCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOndemandSelectedJobCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clCategory.setTag(null);
        // Only the root and the text view lose their tags; the image view is located through its
        // id entry.
        this.textView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            setCategory((java.lang.String) variable);
        }
        else {
            // Any id other than 1 is refused with false, and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable java.lang.String Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The pass is deferred, so several setCategory calls before it run fold into one setText
        // with the last value, since the flag bits are ORed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String category = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
