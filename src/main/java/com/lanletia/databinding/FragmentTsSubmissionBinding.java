/*
 * Binds the fifteen child views of the fragment_ts_submission layout to typed public fields, with
 * a LinearLayout as root. Views enter through bind: the inflate overloads inflate the layout and
 * call it, and callers with an inflated root may call it themselves. bind resolves ids one at a
 * time and throws at the first that has no view, so a returned instance never holds a null field.
 * One field is a SignaturePad from the signaturepad library, and its view must be of that class.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanletia.R;

public final class FragmentTsSubmissionBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRejected;

  @NonNull
  public final LinearLayout llSubmittedDate;

  @NonNull
  public final RelativeLayout rlSignature;

  /**
   * The lookup casts to SignaturePad, so the view with id signature_pad must be of that class.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRejectedDate;

  @NonNull
  public final TextView tvSignHere;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmittedDate;

  @NonNull
  public final TextView tvTotalHour;

  /**
   * Private so that callers go through bind, which checks each view before it gets here.
   */
  private FragmentTsSubmissionBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRejected,
      @NonNull LinearLayout llSubmittedDate, @NonNull RelativeLayout rlSignature,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvClear, @NonNull TextView tvComment,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvRejectedDate,
      @NonNull TextView tvSignHere, @NonNull TextView tvSubmit, @NonNull TextView tvSubmittedDate,
      @NonNull TextView tvTotalHour) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivBack = ivBack;
    this.llRejected = llRejected;
    this.llSubmittedDate = llSubmittedDate;
    this.rlSignature = rlSignature;
    this.signaturePad = signaturePad;
    this.tvClear = tvClear;
    this.tvComment = tvComment;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvRejectedDate = tvRejectedDate;
    this.tvSignHere = tvSignHere;
    this.tvSubmit = tvSubmit;
    this.tvSubmittedDate = tvSubmittedDate;
    this.tvTotalHour = tvTotalHour;
  }

  /**
   * The return type is LinearLayout rather than View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the root is built without a container's
   * LayoutParams and is left for the caller to place.
   */
  @NonNull
  public static FragmentTsSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind requires. The
    // parent, if given, still decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ts_submission, parent, false);
    // Attaching after inflation keeps bind working on the layout root; attachToParent true with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below; otherwise bind throws
   * NullPointerException for a missing id or ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentTsSubmissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, so the throw after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_rejected;
      LinearLayout llRejected = rootView.findViewById(id);
      if (llRejected == null) {
        break missingId;
      }

      id = R.id.ll_submitted_date;
      LinearLayout llSubmittedDate = rootView.findViewById(id);
      if (llSubmittedDate == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      RelativeLayout rlSignature = rootView.findViewById(id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // findViewById's generic result is cast here, so a view of another class under signature_pad
      // throws ClassCastException.
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_rejected_date;
      TextView tvRejectedDate = rootView.findViewById(id);
      if (tvRejectedDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_here;
      TextView tvSignHere = rootView.findViewById(id);
      if (tvSignHere == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submitted_date;
      TextView tvSubmittedDate = rootView.findViewById(id);
      if (tvSubmittedDate == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = rootView.findViewById(id);
      if (tvTotalHour == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; each goes to the constructor in the order its
      // field is declared.
      return new FragmentTsSubmissionBinding((LinearLayout) rootView, etComment, ivBack, llRejected,
          llSubmittedDate, rlSignature, signaturePad, tvClear, tvComment, tvCompanyName, tvDate,
          tvRejectedDate, tvSignHere, tvSubmit, tvSubmittedDate, tvTotalHour);
    }
    // The name comes from the id left by the last lookup. If et_comment is missing, the message
    // ends with package:id/et_comment and none of the other ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
