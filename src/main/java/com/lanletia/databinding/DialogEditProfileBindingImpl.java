/*
 * Maps the inflated edit-profile view tree into a 24-slot array, hands the slots to the abstract
 * parent's constructor, and keeps the four helper text fields in step with the User variable. One
 * long of dirty flags, guarded by synchronized(this), records what changed. setUser and
 * invalidateAll set bits and request a rebind. executeBindings later reads and clears those bits,
 * then copies email, first name, last name and phone into the helper fields.
 */
package com.lanletia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

public class DialogEditProfileBindingImpl extends DialogEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 4, holding the root and the
     * four helper email, name and phone fields, have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The mapping gets no included-layout table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.textView13, 7);
        sViewsWithIds.put(R.id.btn_save, 8);
        sViewsWithIds.put(R.id.et_user_fname, 9);
        sViewsWithIds.put(R.id.et_user_lname, 10);
        sViewsWithIds.put(R.id.et_user_email, 11);
        sViewsWithIds.put(R.id.et_user_phone, 12);
        sViewsWithIds.put(R.id.ll_extra_field, 13);
        sViewsWithIds.put(R.id.rl_helper, 14);
        sViewsWithIds.put(R.id.tv_step_1, 15);
        sViewsWithIds.put(R.id.tv_helper_next, 16);
        sViewsWithIds.put(R.id.helper_constraintLayout, 17);
        sViewsWithIds.put(R.id.btn_helper_cancel, 18);
        sViewsWithIds.put(R.id.helper_textView13, 19);
        sViewsWithIds.put(R.id.btn_helper_save, 20);
        sViewsWithIds.put(R.id.card_helper_field, 21);
        sViewsWithIds.put(R.id.ll_helper_extra_field, 22);
        sViewsWithIds.put(R.id.tv_step_2, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which matches onFieldChange always returning false.
        // Each slot is cast to the type the parent expects; for example, slot 6 becomes the
        // MaterialButton btnCancel.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            );
        // Resets to null the tags of the four helper fields that executeBindings writes to, and
        // below, the tag of the root.
        this.etHelperUserEmail.setTag(null);
        this.etHelperUserFname.setTag(null);
        this.etHelperUserLname.setTag(null);
        this.etHelperUserPhone.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view; invalidateAll then schedules the first pass, so the
        // fields are filled even before any user is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the 0x2 bit set. That bit still falls
                // inside the 0x3 mask in executeBindings, so a full refresh runs with whatever
                // mUser holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setUser or invalidateAll, counts as pending until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the user variable, and false tells the caller this binding has no
        // such variable.
        boolean variableSet = true;
        // 7 is the binding id of the "user" variable
        if (7 == variableId) {
            setUser((com.lanletia.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.lanletia.models.User User) {
        this.mUser = User;
        // Locked because executeBindings reads and clears this same field under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the user property change; requestRebind then only schedules executeBindings
        // for later.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setUser arriving during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPhone = null;
        java.lang.String userLastName = null;
        java.lang.String userEmail = null;
        // Read once into a local, so all four values come from the same User even if setUser runs
        // meanwhile.
        com.lanletia.models.User user = mUser;
        java.lang.String userFirstName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the four strings stay null, and the helper fields receive null
                // text.
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.phone
                    userPhone = user.getPhone();
                }
        }
        // Only the helper fields are written here; etUserFname and the other non-helper fields are
        // left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserFname, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserLname, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHelperUserPhone, userPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
