/*
 * Binds the item_assigned_packets layout to an object that holds two images, a progress bar, a
 * label and the root LinearLayout. inflate creates the tree and hands it to bind. bind searches
 * for each id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemAssignedPacketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCircle;

  /**
   * The root itself rather than a child: bind fills it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPacket;

  private ItemAssignedPacketsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCircle, @NonNull LinearLayout llParent,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPacket) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCircle = ivCircle;
    this.llParent = llParent;
    this.progressBar = progressBar;
    this.tvPacket = tvPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedPacketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so layout_ attributes on the item root take effect
    // only once the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedPacketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields matching LayoutParams, and false keeps the return value as
    // the item root that bind requires.
    View root = inflater.inflate(R.layout.item_assigned_packets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedPacketsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below, reporting whichever id was being searched for at
    // that moment.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      // Cast, not looked up, so id is unchanged here; a root that is not a LinearLayout fails with
      // a ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_packet;
      TextView tvPacket = rootView.findViewById(id);
      if (tvPacket == null) {
        break missingId;
      }

      // llParent and the root argument are the same object, passed twice.
      return new ItemAssignedPacketsBinding((LinearLayout) rootView, ivCheck, ivCircle, llParent,
          progressBar, tvPacket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
