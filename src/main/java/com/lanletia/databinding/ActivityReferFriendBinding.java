/*
 * Gives typed access to the views of the activity_refer_friend layout. inflate creates the tree
 * and delegates to bind, which searches the root for sixteen required views by id, including four
 * EditText fields, three LinearLayout containers and a MaterialToolbar. bind passes them to the
 * private constructor together with the root cast to RelativeLayout. If any id is absent, bind
 * throws instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * A view binding class for the layout resource {@code activity_refer_friend}.
 */
public final class ActivityReferFriendBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectContacts;

  /**
   * The four EditText fields hold the live input widgets, so text read through them reflects what
   * is currently typed, not a snapshot taken at bind time.
   */
  @NonNull
  public final EditText etFriendEmail;

  @NonNull
  public final EditText etFriendFirstName;

  @NonNull
  public final EditText etFriendLastName;

  @NonNull
  public final EditText etFriendPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llJobDesc;

  @NonNull
  public final LinearLayout llReferIntro;

  /**
   * Typed as MaterialToolbar, so the view under the toolbar id must be that class or a subclass,
   * or the typed assignment in bind fails.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvIntroMsg;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvJobDesc;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTextMessage;

  private ActivityReferFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSelectContacts, @NonNull EditText etFriendEmail,
      @NonNull EditText etFriendFirstName, @NonNull EditText etFriendLastName,
      @NonNull EditText etFriendPhone, @NonNull LinearLayout llEmail, @NonNull LinearLayout llJobDesc,
      @NonNull LinearLayout llReferIntro, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvIntroMsg,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvJobDesc, @NonNull TextView tvJobTitle,
      @NonNull TextView tvSend, @NonNull TextView tvTextMessage) {
    this.rootView = rootView;
    this.btnSelectContacts = btnSelectContacts;
    this.etFriendEmail = etFriendEmail;
    this.etFriendFirstName = etFriendFirstName;
    this.etFriendLastName = etFriendLastName;
    this.etFriendPhone = etFriendPhone;
    this.llEmail = llEmail;
    this.llJobDesc = llJobDesc;
    this.llReferIntro = llReferIntro;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvIntroMsg = tvIntroMsg;
    this.tvIntroTitle = tvIntroTitle;
    this.tvJobDesc = tvJobDesc;
    this.tvJobTitle = tvJobTitle;
    this.tvSend = tvSend;
    this.tvTextMessage = tvTextMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to apply to and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, and bind
    // needs that root as the origin of its search.
    View root = inflater.inflate(R.layout.activity_refer_friend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferFriendBinding bind(@NonNull View rootView) {
    // Reassigned before each findViewById, so after a break it identifies the view that was not
    // found.
    int id;
    // Lookups run in declaration order and stop at the first null. A layout missing both ll_email
    // and tv_send reports only ll_email, because it comes first.
    missingId: {
      id = R.id.btn_select_contacts;
      Button btnSelectContacts = rootView.findViewById(id);
      if (btnSelectContacts == null) {
        break missingId;
      }

      id = R.id.et_friend_email;
      EditText etFriendEmail = rootView.findViewById(id);
      if (etFriendEmail == null) {
        break missingId;
      }

      id = R.id.et_friend_first_name;
      EditText etFriendFirstName = rootView.findViewById(id);
      if (etFriendFirstName == null) {
        break missingId;
      }

      id = R.id.et_friend_last_name;
      EditText etFriendLastName = rootView.findViewById(id);
      if (etFriendLastName == null) {
        break missingId;
      }

      id = R.id.et_friend_phone;
      EditText etFriendPhone = rootView.findViewById(id);
      if (etFriendPhone == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_job_desc;
      LinearLayout llJobDesc = rootView.findViewById(id);
      if (llJobDesc == null) {
        break missingId;
      }

      id = R.id.ll_refer_intro;
      LinearLayout llReferIntro = rootView.findViewById(id);
      if (llReferIntro == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = rootView.findViewById(id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_intro_msg;
      TextView tvIntroMsg = rootView.findViewById(id);
      if (tvIntroMsg == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = rootView.findViewById(id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_desc;
      TextView tvJobDesc = rootView.findViewById(id);
      if (tvJobDesc == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_text_message;
      TextView tvTextMessage = rootView.findViewById(id);
      if (tvTextMessage == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityReferFriendBinding((RelativeLayout) rootView, btnSelectContacts,
          etFriendEmail, etFriendFirstName, etFriendLastName, etFriendPhone, llEmail, llJobDesc,
          llReferIntro, toolbar, tvEmailAddress, tvIntroMsg, tvIntroTitle, tvJobDesc, tvJobTitle,
          tvSend, tvTextMessage);
    }
    // getResourceName converts the saved id to its package:type/entry string, so the message names
    // the missing view, for example one ending in id/et_friend_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
