/*
 * Binds the helper_refer_friend layout, a RelativeLayout tree, to one object whose public final
 * fields give typed access to its buttons, text fields, containers, toolbar and labels. Callers
 * can inflate the layout through inflate, which passes the new root to bind. They can also call
 * bind on a tree that is already inflated. bind looks up every id under the root in a fixed order
 * and builds the object only when each lookup succeeds. The first view it cannot find aborts the
 * call with a NullPointerException that names that view's resource. After construction the object
 * only holds references, and getRoot hands back the root for use as a screen's content.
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
import com.google.android.material.button.MaterialButton;
import com.lanletia.R;

/**
 * Immutable holder: every field is set once in the private constructor, so the only way to get an
 * instance is through bind.
 */
public final class HelperReferFriendBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as rlHelper because bind casts the
   * root rather than searching for it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHelperSelectContacts;

  @NonNull
  public final MaterialButton btnStep1;

  @NonNull
  public final MaterialButton btnStep2;

  @NonNull
  public final EditText etHelperFriendEmail;

  @NonNull
  public final EditText etHelperFriendFirstName;

  @NonNull
  public final EditText etHelperFriendLastName;

  @NonNull
  public final EditText etHelperFriendPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llHelperTextEmail;

  @NonNull
  public final LinearLayout llReferIntro;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep1Field;

  @NonNull
  public final LinearLayout llStep23;

  /**
   * Not found by id: bind assigns the cast root here, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RelativeLayout rlHelperSend;

  @NonNull
  public final RelativeLayout rlStep2;

  @NonNull
  public final RelativeLayout rlStep3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHelperEmailAddress;

  @NonNull
  public final TextView tvHelperSend;

  @NonNull
  public final TextView tvHelperTextMessage;

  @NonNull
  public final TextView tvIntroMsg;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvJobDesc;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLastStep;

  @NonNull
  public final TextView tvStep1;

  /**
   * Private so that each instance comes from bind, which has already checked that none of these
   * arguments is null before calling it.
   */
  private HelperReferFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHelperSelectContacts, @NonNull MaterialButton btnStep1,
      @NonNull MaterialButton btnStep2, @NonNull EditText etHelperFriendEmail,
      @NonNull EditText etHelperFriendFirstName, @NonNull EditText etHelperFriendLastName,
      @NonNull EditText etHelperFriendPhone, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llHelperTextEmail, @NonNull LinearLayout llReferIntro,
      @NonNull LinearLayout llStep1, @NonNull LinearLayout llStep1Field,
      @NonNull LinearLayout llStep23, @NonNull RelativeLayout rlHelper,
      @NonNull RelativeLayout rlHelperSend, @NonNull RelativeLayout rlStep2,
      @NonNull RelativeLayout rlStep3, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHelperEmailAddress, @NonNull TextView tvHelperSend,
      @NonNull TextView tvHelperTextMessage, @NonNull TextView tvIntroMsg,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvJobDesc, @NonNull TextView tvJobTitle,
      @NonNull TextView tvLastStep, @NonNull TextView tvStep1) {
    this.rootView = rootView;
    this.btnHelperSelectContacts = btnHelperSelectContacts;
    this.btnStep1 = btnStep1;
    this.btnStep2 = btnStep2;
    this.etHelperFriendEmail = etHelperFriendEmail;
    this.etHelperFriendFirstName = etHelperFriendFirstName;
    this.etHelperFriendLastName = etHelperFriendLastName;
    this.etHelperFriendPhone = etHelperFriendPhone;
    this.llEmail = llEmail;
    this.llHelperTextEmail = llHelperTextEmail;
    this.llReferIntro = llReferIntro;
    this.llStep1 = llStep1;
    this.llStep1Field = llStep1Field;
    this.llStep23 = llStep23;
    this.rlHelper = rlHelper;
    this.rlHelperSend = rlHelperSend;
    this.rlStep2 = rlStep2;
    this.rlStep3 = rlStep3;
    this.toolbar = toolbar;
    this.tvHelperEmailAddress = tvHelperEmailAddress;
    this.tvHelperSend = tvHelperSend;
    this.tvHelperTextMessage = tvHelperTextMessage;
    this.tvIntroMsg = tvIntroMsg;
    this.tvIntroTitle = tvIntroTitle;
    this.tvJobDesc = tvJobDesc;
    this.tvJobTitle = tvJobTitle;
    this.tvLastStep = tvLastStep;
    this.tvStep1 = tvStep1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a container,
   * and the view is returned detached for the caller to attach, for example with setContentView.
   */
  @NonNull
  public static HelperReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams from the root's layout_ attributes. The
    // false keeps inflate returning the new root instead of parent, and bind must receive that
    // root.
    View root = inflater.inflate(R.layout.helper_refer_friend, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout that contains every listed id. A root of
   * another type fails at the cast with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static HelperReferFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and lands on
    // the throw below with id still holding the view that was not found.
    missingId: {
      // Lookups follow field order and stop at the first gap. If both btn_step_1 and toolbar were
      // absent, only btn_step_1 would be reported.
      id = R.id.btn_helper_select_contacts;
      Button btnHelperSelectContacts = rootView.findViewById(id);
      if (btnHelperSelectContacts == null) {
        break missingId;
      }

      id = R.id.btn_step_1;
      MaterialButton btnStep1 = rootView.findViewById(id);
      if (btnStep1 == null) {
        break missingId;
      }

      id = R.id.btn_step_2;
      MaterialButton btnStep2 = rootView.findViewById(id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.et_helper_friend_email;
      EditText etHelperFriendEmail = rootView.findViewById(id);
      if (etHelperFriendEmail == null) {
        break missingId;
      }

      id = R.id.et_helper_friend_first_name;
      EditText etHelperFriendFirstName = rootView.findViewById(id);
      if (etHelperFriendFirstName == null) {
        break missingId;
      }

      id = R.id.et_helper_friend_last_name;
      EditText etHelperFriendLastName = rootView.findViewById(id);
      if (etHelperFriendLastName == null) {
        break missingId;
      }

      id = R.id.et_helper_friend_phone;
      EditText etHelperFriendPhone = rootView.findViewById(id);
      if (etHelperFriendPhone == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_helper_text_email;
      LinearLayout llHelperTextEmail = rootView.findViewById(id);
      if (llHelperTextEmail == null) {
        break missingId;
      }

      id = R.id.ll_refer_intro;
      LinearLayout llReferIntro = rootView.findViewById(id);
      if (llReferIntro == null) {
        break missingId;
      }

      id = R.id.ll_step_1;
      LinearLayout llStep1 = rootView.findViewById(id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.ll_step_1_field;
      LinearLayout llStep1Field = rootView.findViewById(id);
      if (llStep1Field == null) {
        break missingId;
      }

      id = R.id.ll_step_2_3;
      LinearLayout llStep23 = rootView.findViewById(id);
      if (llStep23 == null) {
        break missingId;
      }

      // The root is cast here, not searched for, so id keeps its previous value, and a failure at
      // this step is a ClassCastException outside the missing-id path.
      RelativeLayout rlHelper = (RelativeLayout) rootView;

      id = R.id.rl_helper_send;
      RelativeLayout rlHelperSend = rootView.findViewById(id);
      if (rlHelperSend == null) {
        break missingId;
      }

      id = R.id.rl_step_2;
      RelativeLayout rlStep2 = rootView.findViewById(id);
      if (rlStep2 == null) {
        break missingId;
      }

      id = R.id.rl_step_3;
      RelativeLayout rlStep3 = rootView.findViewById(id);
      if (rlStep3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_helper_email_address;
      TextView tvHelperEmailAddress = rootView.findViewById(id);
      if (tvHelperEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_helper_send;
      TextView tvHelperSend = rootView.findViewById(id);
      if (tvHelperSend == null) {
        break missingId;
      }

      id = R.id.tv_helper_text_message;
      TextView tvHelperTextMessage = rootView.findViewById(id);
      if (tvHelperTextMessage == null) {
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

      id = R.id.tv_last_step;
      TextView tvLastStep = rootView.findViewById(id);
      if (tvLastStep == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which the constructor's NonNull
      // parameters rely on.
      return new HelperReferFriendBinding((RelativeLayout) rootView, btnHelperSelectContacts,
          btnStep1, btnStep2, etHelperFriendEmail, etHelperFriendFirstName, etHelperFriendLastName,
          etHelperFriendPhone, llEmail, llHelperTextEmail, llReferIntro, llStep1, llStep1Field,
          llStep23, rlHelper, rlHelperSend, rlStep2, rlStep3, toolbar, tvHelperEmailAddress,
          tvHelperSend, tvHelperTextMessage, tvIntroMsg, tvIntroTitle, tvJobDesc, tvJobTitle,
          tvLastStep, tvStep1);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry. A
    // missing tv_step_1, for example, yields a message ending in id/tv_step_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
