/*
 * Gives typed access to the views of the row_job_list layout: a LinearLayout root and twelve
 * required children. Either inflate overload builds the tree and passes it to bind. bind looks up
 * the children one by one in a fixed order and keeps the id of each attempt, so the first missing
 * view can be reported by name. Only when all twelve are found does it cast the root and build the
 * instance, so every public field is non-null afterwards.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class RowJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameJobApplied;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TextView tvApplied;

  @NonNull
  public final TextView tvJobDesc;

  @NonNull
  public final TextView tvJobLoc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewJobInfos;

  @NonNull
  public final LinearLayout viewNext;

  /**
   * Private, so bind is the only way to create an instance, and it calls this constructor only
   * after every lookup has succeeded.
   */
  private RowJobListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameJobApplied,
      @NonNull ImageView imageView, @NonNull TextView jobTitle, @NonNull LinearLayout lytParent,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlVideo,
      @NonNull TextView tvApplied, @NonNull TextView tvJobDesc, @NonNull TextView tvJobLoc,
      @NonNull TextView tvTime, @NonNull LinearLayout viewJobInfos, @NonNull LinearLayout viewNext) {
    this.rootView = rootView;
    this.frameJobApplied = frameJobApplied;
    this.imageView = imageView;
    this.jobTitle = jobTitle;
    this.lytParent = lytParent;
    this.rlLoading = rlLoading;
    this.rlVideo = rlVideo;
    this.tvApplied = tvApplied;
    this.tvJobDesc = tvJobDesc;
    this.tvJobLoc = tvJobLoc;
    this.tvTime = tvTime;
    this.viewJobInfos = viewJobInfos;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent supplies layout params
    // only, and attaching happens below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.row_job_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJobListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById. A break therefore leaves id holding the id of
    // the view that was not found, and the code after this block reads it.
    missingId: {
      id = R.id.frame_job_applied;
      // findViewById searches the root and all of its descendants, so a required view can sit at
      // any depth, and only one view is bound per id.
      FrameLayout frameJobApplied = rootView.findViewById(id);
      if (frameJobApplied == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = rootView.findViewById(id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_applied;
      TextView tvApplied = rootView.findViewById(id);
      if (tvApplied == null) {
        break missingId;
      }

      id = R.id.tv_job_desc;
      TextView tvJobDesc = rootView.findViewById(id);
      if (tvJobDesc == null) {
        break missingId;
      }

      id = R.id.tv_job_loc;
      TextView tvJobLoc = rootView.findViewById(id);
      if (tvJobLoc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_job_infos;
      LinearLayout viewJobInfos = rootView.findViewById(id);
      if (viewJobInfos == null) {
        break missingId;
      }

      id = R.id.view_next;
      LinearLayout viewNext = rootView.findViewById(id);
      if (viewNext == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups have passed, so a missing child is reported
      // before a wrong root type. A root that is not a LinearLayout throws ClassCastException.
      return new RowJobListBinding((LinearLayout) rootView, frameJobApplied, imageView, jobTitle,
          lytParent, rlLoading, rlVideo, tvApplied, tvJobDesc, tvJobLoc, tvTime, viewJobInfos,
          viewNext);
    }
    // getResourceName turns the numeric id into its resource name for the error message, for
    // example "com.lanletia:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // With the name from the example above, the message reads "Missing required view with ID:
    // com.lanletia:id/tv_time".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
