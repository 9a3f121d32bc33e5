/*
 * Holds typed references to the fourteen child views of the view_apply_progress layout and to its
 * LinearLayout root, so callers reach them as fields instead of repeated id lookups. inflate
 * builds the view tree from R.layout.view_apply_progress, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child by id, then either constructs the holder or
 * throws, naming the first id it could not find. The constructor is private, so bind is the single
 * path to an instance, and every field is set once and non-null after it succeeds.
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
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewApplyProgressBinding implements ViewBinding {
  /**
   * The outermost view, exposed through getRoot; it is the view bind received, not one found by
   * id.
   */
  private final LinearLayout rootView;

  public final Button btnDone;

  public final AVLoadingIndicatorView indicatorLoading;

  public final ImageView ivCheckmark;

  public final ImageView ivXMark;

  public final LinearLayout llApplyCompleted;

  public final LinearLayout llApplyProgress;

  public final LinearLayout rlErrorMessage;

  public final TextView tvAppliedJobTitle;

  public final TextView tvApplyingStatusText;

  public final TextView tvApplyingStatusTextDone;

  public final TextView tvErrorMsgBody;

  public final TextView tvErrorMsgTitle;

  public final TextView tvSuccessBody;

  public final TextView tvSuccessTitle;

  private ViewApplyProgressBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull AVLoadingIndicatorView indicatorLoading, @NonNull ImageView ivCheckmark,
      @NonNull ImageView ivXMark, @NonNull LinearLayout llApplyCompleted,
      @NonNull LinearLayout llApplyProgress, @NonNull LinearLayout rlErrorMessage,
      @NonNull TextView tvAppliedJobTitle, @NonNull TextView tvApplyingStatusText,
      @NonNull TextView tvApplyingStatusTextDone, @NonNull TextView tvErrorMsgBody,
      @NonNull TextView tvErrorMsgTitle, @NonNull TextView tvSuccessBody,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.indicatorLoading = indicatorLoading;
    this.ivCheckmark = ivCheckmark;
    this.ivXMark = ivXMark;
    this.llApplyCompleted = llApplyCompleted;
    this.llApplyProgress = llApplyProgress;
    this.rlErrorMessage = rlErrorMessage;
    this.tvAppliedJobTitle = tvAppliedJobTitle;
    this.tvApplyingStatusText = tvApplyingStatusText;
    this.tvApplyingStatusTextDone = tvApplyingStatusTextDone;
    this.tvErrorMsgBody = tvErrorMsgBody;
    this.tvErrorMsgTitle = tvErrorMsgTitle;
    this.tvSuccessBody = tvSuccessBody;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind; this is the view to add to a container or set
    // as content.
    return rootView;
  }

  @NonNull
  public static ViewApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout_ attributes of the root are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_apply_progress, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; attachToParent true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one id is ever reported: if
    // both btn_done and iv_checkmark are absent, the message names btn_done. findViewById searches
    // the root and its descendants.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.indicator_loading;
      AVLoadingIndicatorView indicatorLoading = rootView.findViewById(id);
      if (indicatorLoading == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = rootView.findViewById(id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_x_mark;
      ImageView ivXMark = rootView.findViewById(id);
      if (ivXMark == null) {
        break missingId;
      }

      id = R.id.ll_apply_completed;
      LinearLayout llApplyCompleted = rootView.findViewById(id);
      if (llApplyCompleted == null) {
        break missingId;
      }

      id = R.id.ll_apply_progress;
      LinearLayout llApplyProgress = rootView.findViewById(id);
      if (llApplyProgress == null) {
        break missingId;
      }

      id = R.id.rl_error_message;
      LinearLayout rlErrorMessage = rootView.findViewById(id);
      if (rlErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_applied_job_title;
      TextView tvAppliedJobTitle = rootView.findViewById(id);
      if (tvAppliedJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_applying_status_text;
      TextView tvApplyingStatusText = rootView.findViewById(id);
      if (tvApplyingStatusText == null) {
        break missingId;
      }

      id = R.id.tv_applying_status_text_done;
      TextView tvApplyingStatusTextDone = rootView.findViewById(id);
      if (tvApplyingStatusTextDone == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_body;
      TextView tvErrorMsgBody = rootView.findViewById(id);
      if (tvErrorMsgBody == null) {
        break missingId;
      }

      id = R.id.tv_error_msg_title;
      TextView tvErrorMsgTitle = rootView.findViewById(id);
      if (tvErrorMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_body;
      TextView tvSuccessBody = rootView.findViewById(id);
      if (tvSuccessBody == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ViewApplyProgressBinding((LinearLayout) rootView, btnDone, indicatorLoading,
          ivCheckmark, ivXMark, llApplyCompleted, llApplyProgress, rlErrorMessage, tvAppliedJobTitle,
          tvApplyingStatusText, tvApplyingStatusTextDone, tvErrorMsgBody, tvErrorMsgTitle,
          tvSuccessBody, tvSuccessTitle);
    }
    // id still holds the last id tried, the one that came back null; getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
