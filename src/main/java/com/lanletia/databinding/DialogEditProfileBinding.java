/*
 * Declares the data-bound holder for the edit-profile dialog: two parallel sets of name, email and
 * phone fields, plus buttons, step labels, containers and one bindable User variable. The class is
 * abstract, so a subclass supplies setUser and the binding logic. The static inflate and bind
 * methods create instances through ViewDataBinding, using either DataBindingUtil's default binding
 * component or one passed in. getUser returns whatever was last stored in mUser, which may be
 * null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;
import com.lanletia.models.User;

public abstract class DialogEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnHelperCancel;

    @NonNull
    public final MaterialButton btnHelperSave;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialCardView cardHelperField;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText etHelperUserEmail;

    @NonNull
    public final EditText etHelperUserFname;

    @NonNull
    public final EditText etHelperUserLname;

    @NonNull
    public final EditText etHelperUserPhone;

    @NonNull
    public final EditText etUserEmail;

    @NonNull
    public final EditText etUserFname;

    @NonNull
    public final EditText etUserLname;

    @NonNull
    public final EditText etUserPhone;

    @NonNull
    public final ConstraintLayout helperConstraintLayout;

    @NonNull
    public final TextView helperTextView13;

    @NonNull
    public final LinearLayout llExtraField;

    @NonNull
    public final LinearLayout llHelperExtraField;

    @NonNull
    public final RelativeLayout rlHelper;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView tvHelperNext;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @Bindable
    protected User mUser;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
     * already resolved and are stored as final references.
     */
    protected DialogEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnCancel, MaterialButton btnHelperCancel, MaterialButton btnHelperSave,
            MaterialButton btnSave, MaterialCardView cardHelperField, ConstraintLayout constraintLayout,
            EditText etHelperUserEmail, EditText etHelperUserFname, EditText etHelperUserLname,
            EditText etHelperUserPhone, EditText etUserEmail, EditText etUserFname, EditText etUserLname,
            EditText etUserPhone, ConstraintLayout helperConstraintLayout, TextView helperTextView13,
            LinearLayout llExtraField, LinearLayout llHelperExtraField, RelativeLayout rlHelper,
            TextView textView13, TextView tvHelperNext, TextView tvStep1, TextView tvStep2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnHelperCancel = btnHelperCancel;
        this.btnHelperSave = btnHelperSave;
        this.btnSave = btnSave;
        this.cardHelperField = cardHelperField;
        this.constraintLayout = constraintLayout;
        this.etHelperUserEmail = etHelperUserEmail;
        this.etHelperUserFname = etHelperUserFname;
        this.etHelperUserLname = etHelperUserLname;
        this.etHelperUserPhone = etHelperUserPhone;
        this.etUserEmail = etUserEmail;
        this.etUserFname = etUserFname;
        this.etUserLname = etUserLname;
        this.etUserPhone = etUserPhone;
        this.helperConstraintLayout = helperConstraintLayout;
        this.helperTextView13 = helperTextView13;
        this.llExtraField = llExtraField;
        this.llHelperExtraField = llHelperExtraField;
        this.rlHelper = rlHelper;
        this.textView13 = textView13;
        this.tvHelperNext = tvHelperNext;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
    }

    /**
     * DialogEditProfileBindingImpl stores the value, flags it dirty and schedules a rebind. Null
     * is allowed and leads to null text in the bound fields.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with DataBindingUtil's default component and
        // inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same default component, but lets the caller supply a parent for layout params
        // and choose whether to attach.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_edit_profile and returns its binding. The
        // explicit type argument fixes the return type, so no cast is needed here.
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parentless variant: passing null and false means the new root gets no parent layout
        // params and stays detached.
        return ViewDataBinding.<DialogEditProfileBinding>inflateInternal(inflater, R.layout.dialog_edit_profile, null, false, component);
    }

    public static DialogEditProfileBinding bind(@NonNull View view) {
        // Binds a view that was already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind works with the general ViewDataBinding type, so its result is cast
        // back. The layout id tells it which layout the view came from.
        return (DialogEditProfileBinding)bind(component, view, R.layout.dialog_edit_profile);
    }
}
