/*
 * Maps the fifteen child views of the fragment_ts_update layout, under a LinearLayout root, to
 * typed public fields. The layout is inflated by either inflate overload, or supplied by the
 * caller, and then passed through bind. bind looks each id up in the order its field is declared,
 * throws on the first id with no view, and otherwise builds the instance through the private
 * constructor. A returned binding therefore always has every field set to a non-null view, and
 * nothing in it changes after construction.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentTsUpdateBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llApproveReject;

  @NonNull
  public final LinearLayout llCompanyDetail;

  @NonNull
  public final LinearLayout llRejectionMessage;

  @NonNull
  public final RecyclerView rvDateTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvRejectTitle;

  @NonNull
  public final TextView tvTotalHour;

  @NonNull
  public final TextView tvWorkerEmail;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * Reachable only from bind, after each of the fifteen lookups has returned a view.
   */
  private FragmentTsUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull Button btnSubmit, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llApproveReject,
      @NonNull LinearLayout llCompanyDetail, @NonNull LinearLayout llRejectionMessage,
      @NonNull RecyclerView rvDateTime, @NonNull TextView tvComment,
      @NonNull TextView tvCompanyName, @NonNull TextView tvRejectTitle,
      @NonNull TextView tvTotalHour, @NonNull TextView tvWorkerEmail,
      @NonNull TextView tvWorkerName) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnSubmit = btnSubmit;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llApproveReject = llApproveReject;
    this.llCompanyDetail = llCompanyDetail;
    this.llRejectionMessage = llRejectionMessage;
    this.rvDateTime = rvDateTime;
    this.tvComment = tvComment;
    this.tvCompanyName = tvCompanyName;
    this.tvRejectTitle = tvRejectTitle;
    this.tvTotalHour = tvTotalHour;
    this.tvWorkerEmail = tvWorkerEmail;
    this.tvWorkerName = tvWorkerName;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and attachToParent false. The root is neither attached nor given
   * LayoutParams from a container.
   */
  @NonNull
  public static FragmentTsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; the parent, if any, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ts_update, parent, false);
    // Attaching is done by hand so bind still gets the root rather than the parent; a true flag
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root that is not a LinearLayout, or that lacks one of the fifteen ids, makes this throw
   * instead of returning a partial binding.
   */
  @NonNull
  public static FragmentTsUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the return; only then does control
    // reach the throw.
    missingId: {
      id = R.id.btn_approve;
      // The generic findViewById result is cast to Button at this assignment, so a different view
      // type under btn_approve throws ClassCastException.
      Button btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_approve_reject;
      LinearLayout llApproveReject = rootView.findViewById(id);
      if (llApproveReject == null) {
        break missingId;
      }

      id = R.id.ll_company_detail;
      LinearLayout llCompanyDetail = rootView.findViewById(id);
      if (llCompanyDetail == null) {
        break missingId;
      }

      id = R.id.ll_rejection_message;
      LinearLayout llRejectionMessage = rootView.findViewById(id);
      if (llRejectionMessage == null) {
        break missingId;
      }

      id = R.id.rv_date_time;
      RecyclerView rvDateTime = rootView.findViewById(id);
      if (rvDateTime == null) {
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

      id = R.id.tv_reject_title;
      TextView tvRejectTitle = rootView.findViewById(id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = rootView.findViewById(id);
      if (tvTotalHour == null) {
        break missingId;
      }

      id = R.id.tv_worker_email;
      TextView tvWorkerEmail = rootView.findViewById(id);
      if (tvWorkerEmail == null) {
        break missingId;
      }

      id = R.id.tv_worker_name;
      TextView tvWorkerName = rootView.findViewById(id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast of rootView to LinearLayout happens here.
      return new FragmentTsUpdateBinding((LinearLayout) rootView, btnApprove, btnReject, btnSubmit,
          ivAdd, ivBack, llApproveReject, llCompanyDetail, llRejectionMessage, rvDateTime, tvComment,
          tvCompanyName, tvRejectTitle, tvTotalHour, tvWorkerEmail, tvWorkerName);
    }
    // id holds the first lookup that failed. With btn_reject absent and btn_approve present, for
    // example, the message ends with package:id/btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
