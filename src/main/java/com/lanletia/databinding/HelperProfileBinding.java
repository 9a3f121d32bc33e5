/*
 * Binds helper_profile, whose RelativeLayout root is exposed as rlHelperProfile, to a holder of
 * twelve required child views: a button, a card, a checkbox, a back image, a RecyclerView and
 * seven TextViews. The inflate overloads load the layout, attach it only on request, and pass it
 * to bind. bind performs one lookup per child in a fixed order and stops at the first null,
 * turning that id into a NullPointerException message. The constructor runs only once every view
 * is present, so each public field is non-null for the life of the holder.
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

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class HelperProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOffice;

  @NonNull
  public final MaterialCardView cardHelperEdit;

  @NonNull
  public final CheckBox cbProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHelperProfile;

  @NonNull
  public final RecyclerView rvOtherData;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvResendEmail;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUserPhone;

  private HelperProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOffice,
      @NonNull MaterialCardView cardHelperEdit, @NonNull CheckBox cbProfile,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlHelperProfile,
      @NonNull RecyclerView rvOtherData, @NonNull TextView textView2, @NonNull TextView tvAppVersion,
      @NonNull TextView tvResendEmail, @NonNull TextView tvStep1, @NonNull TextView tvUserEmail,
      @NonNull TextView tvUserFullName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnOffice = btnOffice;
    this.cardHelperEdit = cardHelperEdit;
    this.cbProfile = cbProfile;
    this.ivBack = ivBack;
    this.rlHelperProfile = rlHelperProfile;
    this.rvOtherData = rvOtherData;
    this.textView2 = textView2;
    this.tvAppVersion = tvAppVersion;
    this.tvResendEmail = tvResendEmail;
    this.tvStep1 = tvStep1;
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
  public static HelperProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // root. The addView below attaches it at most once.
    View root = inflater.inflate(R.layout.helper_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve lookups run on every bind, so a layout change that removes any of these ids breaks
   * every screen that binds this layout.
   */
  @NonNull
  public static HelperProfileBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is reported.
    int id;
    // The labeled block gives a single exit for all twelve failures. The code after it only
    // formats and throws.
    missingId: {
      // btn_office is looked up first, so its absence is reported ahead of every other missing
      // view.
      id = R.id.btn_office;
      Button btnOffice = rootView.findViewById(id);
      if (btnOffice == null) {
        break missingId;
      }

      id = R.id.card_helper_edit;
      MaterialCardView cardHelperEdit = rootView.findViewById(id);
      if (cardHelperEdit == null) {
        break missingId;
      }

      id = R.id.cb_profile;
      // The checkbox and card are typed lookups. A view of another class under the same id fails
      // with a ClassCastException rather than reaching the null check.
      CheckBox cbProfile = rootView.findViewById(id);
      if (cbProfile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast midway through the lookups. A root that is not a RelativeLayout still
      // throws a ClassCastException, but only after the four lookups above succeed.
      RelativeLayout rlHelperProfile = (RelativeLayout) rootView;

      // rv_other_data comes back as the RecyclerView itself. Its adapter and layout manager are
      // left for the caller to set.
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

      // Order decides the message. If both tv_step_1 and tv_user_phone are missing, the exception
      // names tv_step_1, and tv_user_phone is never looked up.
      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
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

      // This is the twelfth and last lookup. Passing it means every field of the holder can be
      // set.
      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as getRoot's value and once as
      // rlHelperProfile, so both return the same view.
      return new HelperProfileBinding((RelativeLayout) rootView, btnOffice, cardHelperEdit,
          cbProfile, ivBack, rlHelperProfile, rvOtherData, textView2, tvAppVersion, tvResendEmail,
          tvStep1, tvUserEmail, tvUserFullName, tvUserPhone);
    }
    // getResourceName maps the failing id back to its package, type and entry name. That gives the
    // message a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
