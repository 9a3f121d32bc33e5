/*
 * Binds an Inbox record to a list-row layout: the three text views show the sender name, message
 * and full date read from the record, while the profile image is only exposed as a field. setInbox
 * (or setVariable with id 3) stores the record and raises a dirty bit, requestRebind schedules a
 * pass, and executeBindings takes and clears the bits under the object lock before writing the
 * texts. Any bit within 0x3 makes that pass rewrite all three texts.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanletia.R;
import com.lanletia.models.Inbox;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemInboxBindingImpl extends ItemInboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding tag are looked up by id; the profile image goes to slot 4,
     * after the four tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_image, 4);
    }

    public ItemInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the row, three text views and the image, filled in one walk of the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which is why onFieldChange returns false; slot order
        // is 0 row, 1 name, 2 message, 3 date, 4 image.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the tags that mapping used to find these views, freeing each view's tag for other
        // code.
        this.llParent.setTag(null);
        this.tvDate.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The field initializer ran right after super(), leaving every bit set; invalidateAll
        // narrows that to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1, which loses nothing because 0x2
            // falls in the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable; a
        // non-Inbox value fails the cast.
        if (3 == variableId) {
            setInbox((Inbox) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInbox(@Nullable Inbox Inbox) {
        // The record is stored before its bit is raised, so a pass that sees 0x1 also sees the new
        // record.
        this.mInbox = Inbox;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setInbox arriving mid-pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inboxDisplayFullDate = null;
        Inbox inbox = mInbox;
        String inboxMessage = null;
        String inboxDisplaySenderName = null;

        // Example: after setInbox the flags are 0x1 and 0x1 & 0x3 is nonzero; after invalidateAll
        // they are 0x2, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null inbox all three strings stay null and are written as null below.
            if (inbox != null) {
                // read inbox.displayFullDate()
                inboxDisplayFullDate = inbox.displayFullDate();
                // read inbox.message
                inboxMessage = inbox.getMessage();
                // read inbox.displaySenderName()
                inboxDisplaySenderName = inbox.displaySenderName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, inboxDisplayFullDate);
            TextViewBindingAdapter.setText(this.tvMessage, inboxMessage);
            TextViewBindingAdapter.setText(this.tvName, inboxDisplaySenderName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inbox
        flag 1 (0x2L): null
    flag mapping end*/
}
