/*
 * Wraps fragment_job_alert_matches and exposes five required children under a LinearLayout root: a
 * FrameLayout, an ImageView, an inner LinearLayout and two TextViews. inflate creates the tree
 * detached and hands its root to bind. bind checks each id in a fixed order and constructs the
 * holder only when all five are found. Otherwise it throws a NullPointerException naming the first
 * id that was absent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentJobAlertMatchesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout like llAlertmatchesToolbar, but the two are different views: this one is
   * the root passed into bind, and the other is a descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameJobAlertMatches;

  @NonNull
  public final ImageView ivBackJobAlert;

  @NonNull
  public final LinearLayout llAlertmatchesToolbar;

  @NonNull
  public final TextView tvBackJobAlert;

  @NonNull
  public final TextView tvSearchDone;

  private FragmentJobAlertMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameJobAlertMatches, @NonNull ImageView ivBackJobAlert,
      @NonNull LinearLayout llAlertmatchesToolbar, @NonNull TextView tvBackJobAlert,
      @NonNull TextView tvSearchDone) {
    this.rootView = rootView;
    this.frameJobAlertMatches = frameJobAlertMatches;
    this.ivBackJobAlert = ivBackJobAlert;
    this.llAlertmatchesToolbar = llAlertmatchesToolbar;
    this.tvBackJobAlert = tvBackJobAlert;
    this.tvSearchDone = tvSearchDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAlertMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it right
   * after inflation.
   */
  @NonNull
  public static FragmentJobAlertMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_alert_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAlertMatchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order frame_job_alert_matches, iv_back_job_alert,
    // ll_alertmatches_toolbar, tv_back_job_alert, tv_search_done. For example, if only the last
    // two are missing, id is left at R.id.tv_back_job_alert and that name is reported.
    missingId: {
      id = R.id.frame_job_alert_matches;
      FrameLayout frameJobAlertMatches = rootView.findViewById(id);
      if (frameJobAlertMatches == null) {
        break missingId;
      }

      id = R.id.iv_back_job_alert;
      ImageView ivBackJobAlert = rootView.findViewById(id);
      if (ivBackJobAlert == null) {
        break missingId;
      }

      id = R.id.ll_alertmatches_toolbar;
      LinearLayout llAlertmatchesToolbar = rootView.findViewById(id);
      if (llAlertmatchesToolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_job_alert;
      TextView tvBackJobAlert = rootView.findViewById(id);
      if (tvBackJobAlert == null) {
        break missingId;
      }

      id = R.id.tv_search_done;
      TextView tvSearchDone = rootView.findViewById(id);
      if (tvSearchDone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentJobAlertMatchesBinding((LinearLayout) rootView, frameJobAlertMatches,
          ivBackJobAlert, llAlertmatchesToolbar, tvBackJobAlert, tvSearchDone);
    }
    // getResourceName turns the int id back into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
