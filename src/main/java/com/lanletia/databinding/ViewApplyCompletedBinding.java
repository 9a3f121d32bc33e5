/*
 * Gives typed access to the view_apply_completed layout: a LinearLayout root with four required
 * children, namely a checkmark image, an inner LinearLayout and two TextViews. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. It casts the root and builds
 * the instance only after all four are found.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ViewApplyCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckmark;

  /**
   * Found by an id lookup rather than taken from the root, even though it has the same type as
   * rootView.
   */
  @NonNull
  public final LinearLayout llApplyCompleted;

  @NonNull
  public final TextView tvAppliedJobTitle;

  @NonNull
  public final TextView tvApplyingStatusText;

  /**
   * Private, so every instance comes from bind, which passes only views that were actually found.
   */
  private ViewApplyCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckmark, @NonNull LinearLayout llApplyCompleted,
      @NonNull TextView tvAppliedJobTitle, @NonNull TextView tvApplyingStatusText) {
    this.rootView = rootView;
    this.ivCheckmark = ivCheckmark;
    this.llApplyCompleted = llApplyCompleted;
    this.tvAppliedJobTitle = tvAppliedJobTitle;
    this.tvApplyingStatusText = tvApplyingStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only provides layout params,
    // and attaching is decided below.
    View root = inflater.inflate(R.layout.view_apply_completed, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id identifies the missing view
    // for the message after the block.
    missingId: {
      id = R.id.iv_checkmark;
      ImageView ivCheckmark = rootView.findViewById(id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ll_apply_completed;
      LinearLayout llApplyCompleted = rootView.findViewById(id);
      if (llApplyCompleted == null) {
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

      // The cast happens only after all four lookups pass. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewApplyCompletedBinding((LinearLayout) rootView, ivCheckmark, llApplyCompleted,
          tvAppliedJobTitle, tvApplyingStatusText);
    }
    // The numeric id is turned into its full resource name so the message names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
