/*
 * Connects the activity_profile layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds eleven required child views by id and hands them, with the
 * root cast to RelativeLayout, to the private constructor. The object then only holds those final
 * references, and getRoot returns the same root that was inflated or bound.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * A view binding class for the layout resource {@code activity_profile}.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot, whose return type narrows ViewBinding's View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOffice;

  @NonNull
  public final CheckBox cbProfile;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind assigns this lookup to a TextView, so the view under iv_profile_edit_btn must be a
   * TextView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivProfileEditBtn;

  @NonNull
  public final RecyclerView rvOtherData;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvResendEmail;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOffice,
      @NonNull CheckBox cbProfile, @NonNull ImageView ivBack, @NonNull TextView ivProfileEditBtn,
      @NonNull RecyclerView rvOtherData, @NonNull TextView textView2,
      @NonNull TextView tvAppVersion, @NonNull TextView tvResendEmail,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserFullName,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnOffice = btnOffice;
    this.cbProfile = cbProfile;
    this.ivBack = ivBack;
    this.ivProfileEditBtn = ivProfileEditBtn;
    this.rvOtherData = rvOtherData;
    this.textView2 = textView2;
    this.tvAppVersion = tvAppVersion;
    this.tvResendEmail = tvResendEmail;
    this.tvUserEmail = tvUserEmail;
    this.tvUserFullName = tvUserFullName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labelled block and skips the remaining ids; the
    // block returns only when all eleven are found.
    missingId: {
      id = R.id.btn_office;
      Button btnOffice = rootView.findViewById(id);
      if (btnOffice == null) {
        break missingId;
      }

      id = R.id.cb_profile;
      CheckBox cbProfile = rootView.findViewById(id);
      if (cbProfile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_edit_btn;
      TextView ivProfileEditBtn = rootView.findViewById(id);
      if (ivProfileEditBtn == null) {
        break missingId;
      }

      id = R.id.rv_other_data;
      RecyclerView rvOtherData = rootView.findViewById(id);
      if (rvOtherData == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_resend_email;
      TextView tvResendEmail = rootView.findViewById(id);
      if (tvResendEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = rootView.findViewById(id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_full_name;
      TextView tvUserFullName = rootView.findViewById(id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // after all lookups have succeeded.
      return new ActivityProfileBinding((RelativeLayout) rootView, btnOffice, cbProfile, ivBack,
          ivProfileEditBtn, rvOtherData, textView2, tvAppVersion, tvResendEmail, tvUserEmail,
          tvUserFullName, tvUserPhone);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name, so a missing tv_user_phone is reported by that name rather than by
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
