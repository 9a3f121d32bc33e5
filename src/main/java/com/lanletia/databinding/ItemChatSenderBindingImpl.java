/*
 * Pushes the sender item's message and date strings into their text views, tracking pending work
 * as bits in mDirtyFlags: 0x1 for the message, 0x2 for the date and 0x4 for a full refresh.
 * Setters set their bit, notify listeners and request a rebind. executeBindings later snapshots
 * and clears the mask under the object's lock and updates only the views whose bits are present.
 * The constructor wires the four mapped views and forces an initial full pass through
 * invalidateAll.
 */
package com.lanletia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletia.R;

public class ItemChatSenderBindingImpl extends ItemChatSenderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has no binding tag, so it is mapped by id into slot 3 of the four-slot array;
        // slot 0 is the root, and 1 and 2 are the text views.
        sViewsWithIds.put(R.id.materialCardView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemChatSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChatSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, the mask with 0x4; both the 0x6 and 0x5 tests in
                // executeBindings match this bit, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // These ids are the ones setMessage and setDateTime pass to notifyPropertyChanged. A
        // non-String value throws ClassCastException, and any other id reports false.
        if (4 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setDateTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDateTime(@Nullable String DateTime) {
        this.mDateTime = DateTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Resetting to 0 inside the same lock as the read keeps a concurrent setter's bit for
            // the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String mMessage = this.mMessage;
        java.lang.String mDateTime = this.mDateTime;
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mDateTime);
        }
        // 0x5 is the message bit 0x1 plus the full-refresh bit 0x4. setDateTime alone leaves the
        // mask at 0x2, so 0x2 & 0x5 is 0 and the message view keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, mMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): dateTime
        flag 2 (0x4L): null
    flag mapping end*/
}
