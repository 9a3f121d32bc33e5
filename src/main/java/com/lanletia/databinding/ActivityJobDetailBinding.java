/*
 * Wraps the activity_job_detail layout in a typed holder, so callers reach its toolbar, job text
 * views, description container, web view and video area through final fields instead of repeated
 * lookups. Either inflate overload creates the view tree and passes it to bind. bind looks up
 * every required child by id under the root, and calls the private constructor only when all of
 * them are found. getRoot returns the top RelativeLayout, which a caller passes to setContentView
 * or attaches to a parent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

/**
 * Instances are created only through bind, so every public field is non-null on any object that is
 * returned.
 */
public final class ActivityJobDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llJobDesc;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvApplyNow;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvJobType;

  @NonNull
  public final TextView tvReferFriend;

  @NonNull
  public final WebView wvJobDesc;

  /**
   * Receives views that bind has already found and checked, and stores them without further
   * checks.
   */
  private ActivityJobDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llJobDesc, @NonNull RelativeLayout rlVideo,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvApplyNow,
      @NonNull TextView tvContactUs, @NonNull TextView tvJobCategory, @NonNull TextView tvJobId,
      @NonNull TextView tvJobLocation, @NonNull TextView tvJobTitle, @NonNull TextView tvJobType,
      @NonNull TextView tvReferFriend, @NonNull WebView wvJobDesc) {
    this.rootView = rootView;
    this.llJobDesc = llJobDesc;
    this.rlVideo = rlVideo;
    this.toolbar = toolbar;
    this.tvApplyNow = tvApplyNow;
    this.tvContactUs = tvContactUs;
    this.tvJobCategory = tvJobCategory;
    this.tvJobId = tvJobId;
    this.tvJobLocation = tvJobLocation;
    this.tvJobTitle = tvJobTitle;
    this.tvJobType = tvJobType;
    this.tvReferFriend = tvReferFriend;
    this.wvJobDesc = wvJobDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies its layout params, while false keeps inflate returning the new root
    // rather than parent, which is the tree bind must search; attaching then happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the child that was missing.
    int id;
    // A null lookup breaks out of this labelled block, skipping the constructor and reaching the
    // error code after it; lookups run in the listed order, so only the first missing id is
    // reported.
    missingId: {
      id = R.id.ll_job_desc;
      LinearLayout llJobDesc = rootView.findViewById(id);
      if (llJobDesc == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_now;
      TextView tvApplyNow = rootView.findViewById(id);
      if (tvApplyNow == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_job_category;
      TextView tvJobCategory = rootView.findViewById(id);
      if (tvJobCategory == null) {
        break missingId;
      }

      id = R.id.tv_job_id;
      TextView tvJobId = rootView.findViewById(id);
      if (tvJobId == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = rootView.findViewById(id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_job_type;
      TextView tvJobType = rootView.findViewById(id);
      if (tvJobType == null) {
        break missingId;
      }

      id = R.id.tv_refer_friend;
      TextView tvReferFriend = rootView.findViewById(id);
      if (tvReferFriend == null) {
        break missingId;
      }

      id = R.id.wv_job_desc;
      WebView wvJobDesc = rootView.findViewById(id);
      if (wvJobDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityJobDetailBinding((RelativeLayout) rootView, llJobDesc, rlVideo, toolbar,
          tvApplyNow, tvContactUs, tvJobCategory, tvJobId, tvJobLocation, tvJobTitle, tvJobType,
          tvReferFriend, wvJobDesc);
    }
    // Turns the int id into its resource name, for example com.lanletia:id/tv_job_id if that
    // lookup failed, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child fails here at bind time, rather than later when the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
