/*
 * Holds typed references to the views of the fragment_ts_creation layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up fifteen
 * child views by id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that id. Otherwise it hands them all to the private constructor, so every
 * public field of a returned instance is non-null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentTsCreationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWriteComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlBreak;

  @NonNull
  public final RelativeLayout rlClockButton;

  @NonNull
  public final RecyclerView rvTimeRecord;

  @NonNull
  public final TextView tvBreaks;

  @NonNull
  public final TextView tvClockLabel;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkerEmail;

  @NonNull
  public final TextView tvWorkerName;

  @NonNull
  public final TextView tvWorkingHours;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentTsCreationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivWriteComment, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout rlBreak, @NonNull RelativeLayout rlClockButton,
      @NonNull RecyclerView rvTimeRecord, @NonNull TextView tvBreaks,
      @NonNull TextView tvClockLabel, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvTime, @NonNull TextView tvWorkerEmail,
      @NonNull TextView tvWorkerName, @NonNull TextView tvWorkingHours) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWriteComment = ivWriteComment;
    this.llComment = llComment;
    this.rlBreak = rlBreak;
    this.rlClockButton = rlClockButton;
    this.rvTimeRecord = rvTimeRecord;
    this.tvBreaks = tvBreaks;
    this.tvClockLabel = tvClockLabel;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvWorkerEmail = tvWorkerEmail;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkingHours = tvWorkingHours;
  }

  /**
   * Narrows the root type declared by ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build LayoutParams from,
   * and the view stays detached.
   */
  @NonNull
  public static FragmentTsCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build LayoutParams for the root. Attaching
    // stays false here because an attaching inflate returns the parent rather than the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_ts_creation, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries all fifteen ids; a root that is not a LinearLayout
   * fails with ClassCastException at the cast in the return.
   */
  @NonNull
  public static FragmentTsCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the code after
    // the block runs only when some view is missing.
    missingId: {
      id = R.id.iv_back;
      // findViewById checks rootView and its descendants and returns null if none has the id; its
      // generic result is cast to ImageView here, so a view of another type under this id throws
      // ClassCastException.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_write_comment;
      ImageView ivWriteComment = rootView.findViewById(id);
      if (ivWriteComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rl_break;
      RelativeLayout rlBreak = rootView.findViewById(id);
      if (rlBreak == null) {
        break missingId;
      }

      id = R.id.rl_clock_button;
      RelativeLayout rlClockButton = rootView.findViewById(id);
      if (rlClockButton == null) {
        break missingId;
      }

      id = R.id.rv_time_record;
      RecyclerView rvTimeRecord = rootView.findViewById(id);
      if (rvTimeRecord == null) {
        break missingId;
      }

      id = R.id.tv_breaks;
      TextView tvBreaks = rootView.findViewById(id);
      if (tvBreaks == null) {
        break missingId;
      }

      id = R.id.tv_clock_label;
      TextView tvClockLabel = rootView.findViewById(id);
      if (tvClockLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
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

      id = R.id.tv_working_hours;
      TextView tvWorkingHours = rootView.findViewById(id);
      if (tvWorkingHours == null) {
        break missingId;
      }

      return new FragmentTsCreationBinding((LinearLayout) rootView, ivBack, ivWriteComment,
          llComment, rlBreak, rlClockButton, rvTimeRecord, tvBreaks, tvClockLabel, tvComment, tvDate,
          tvLocation, tvTime, tvWorkerEmail, tvWorkerName, tvWorkingHours);
    }
    // id still holds the lookup that failed. If tv_date is the first absent view, for example, the
    // message ends with a name like package:id/tv_date, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
