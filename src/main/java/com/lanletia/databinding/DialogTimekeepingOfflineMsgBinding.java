/*
 * Gives typed access to the seven views of the dialog_timekeeping_offline_msg layout: a button,
 * two image views, a LinearLayout and three text views, under a ConstraintLayout root. inflate
 * creates the tree, attaching it only when asked, and hands the root to bind. bind looks the seven
 * children up by ID one after another and stops at the first one missing, so an instance exists
 * only when all seven were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogTimekeepingOfflineMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSyncNow;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivToolbarImage;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvTitle;

  private DialogTimekeepingOfflineMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSyncNow, @NonNull ImageView ivAlert,
      @NonNull ImageView ivToolbarImage, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView6, @NonNull TextView tvMsg1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSyncNow = btnSyncNow;
    this.ivAlert = ivAlert;
    this.ivToolbarImage = ivToolbarImage;
    this.linearLayout2 = linearLayout2;
    this.textView6 = textView6;
    this.tvMsg1 = tvMsg1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimekeepingOfflineMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimekeepingOfflineMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build layout params; the view is
    // attached on the next line when attachToParent is true, and a null parent in that case fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_timekeeping_offline_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimekeepingOfflineMsgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run btn_sync_now, iv_alert, iv_toolbar_image, linearLayout2, textView6, tv_msg1,
    // tv_title; if the first five resolve and tv_msg1 does not, id is R.id.tv_msg1 at the break
    // and tv_title is never looked up.
    missingId: {
      id = R.id.btn_sync_now;
      Button btnSyncNow = rootView.findViewById(id);
      if (btnSyncNow == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      ImageView ivAlert = rootView.findViewById(id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_image;
      ImageView ivToolbarImage = rootView.findViewById(id);
      if (ivToolbarImage == null) {
        break missingId;
      }

      // linearLayout2 is looked up by ID like the other children, so it is a separate view from
      // the ConstraintLayout root.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogTimekeepingOfflineMsgBinding((ConstraintLayout) rootView, btnSyncNow,
          ivAlert, ivToolbarImage, linearLayout2, textView6, tvMsg1, tvTitle);
    }
    // getResourceName turns the failed numeric ID into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
