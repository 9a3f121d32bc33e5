/*
 * Holds references to the sixteen views of the fragment_time_sheet layout, rooted at a
 * RelativeLayout: a RecyclerView inside a SwipeRefreshLayout, a card, five image views, two text
 * views, and several linear and relative layouts. inflate inflates detached, attaches to the
 * parent only when asked, and then calls bind. bind finds every view by id in a fixed order and
 * returns a binding holding them all, or throws and names the first id it did not find. The object
 * stores only final references and shares no state.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class FragmentTimeSheetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardAddTimeSheet;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArchive;

  @NonNull
  public final ImageView ivExclamation;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llIcons;

  /**
   * Typed RelativeLayout, and bind assigns the ll_sync lookup to this type, so the element with
   * that id must be a RelativeLayout, or a ClassCastException results.
   */
  @NonNull
  public final RelativeLayout llSync;

  @NonNull
  public final ImageView onboardingArrowUp;

  @NonNull
  public final RelativeLayout rlAlertOverlay;

  @NonNull
  public final RelativeLayout rlHelper;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvTimeSheet;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoTimeSheet;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after checking that
   * every view is non-null.
   */
  private FragmentTimeSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardAddTimeSheet, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArchive, @NonNull ImageView ivExclamation, @NonNull ImageView ivSync,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llIcons, @NonNull RelativeLayout llSync,
      @NonNull ImageView onboardingArrowUp, @NonNull RelativeLayout rlAlertOverlay,
      @NonNull RelativeLayout rlHelper, @NonNull RelativeLayout rlProgress,
      @NonNull RecyclerView rvTimeSheet, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvNoData, @NonNull TextView tvNoTimeSheet) {
    this.rootView = rootView;
    this.cardAddTimeSheet = cardAddTimeSheet;
    this.ivAdd = ivAdd;
    this.ivArchive = ivArchive;
    this.ivExclamation = ivExclamation;
    this.ivSync = ivSync;
    this.llBack = llBack;
    this.llIcons = llIcons;
    this.llSync = llSync;
    this.onboardingArrowUp = onboardingArrowUp;
    this.rlAlertOverlay = rlAlertOverlay;
    this.rlHelper = rlHelper;
    this.rlProgress = rlProgress;
    this.rvTimeSheet = rvTimeSheet;
    this.swipeLayout = swipeLayout;
    this.tvNoData = tvNoData;
    this.tvNoTimeSheet = tvNoTimeSheet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the single addView below is the only attach; a non-null
    // parent still supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.fragment_time_sheet, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs on the inflated root, not the parent, so lookups cannot match views elsewhere
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSheetBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the first in this order
      // is reported.
      id = R.id.card_add_time_sheet;
      // findViewById checks rootView itself and all its descendants, so how deeply a view is
      // nested does not matter.
      MaterialCardView cardAddTimeSheet = rootView.findViewById(id);
      if (cardAddTimeSheet == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_archive;
      ImageView ivArchive = rootView.findViewById(id);
      if (ivArchive == null) {
        break missingId;
      }

      id = R.id.iv_exclamation;
      ImageView ivExclamation = rootView.findViewById(id);
      if (ivExclamation == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = rootView.findViewById(id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = rootView.findViewById(id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      // The generic result of findViewById is cast on assignment, so a different widget type with
      // this id throws ClassCastException here rather than breaking out.
      RelativeLayout llSync = rootView.findViewById(id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.onboarding_arrow_up;
      ImageView onboardingArrowUp = rootView.findViewById(id);
      if (onboardingArrowUp == null) {
        break missingId;
      }

      id = R.id.rl_alert_overlay;
      RelativeLayout rlAlertOverlay = rootView.findViewById(id);
      if (rlAlertOverlay == null) {
        break missingId;
      }

      id = R.id.rl_helper;
      RelativeLayout rlHelper = rootView.findViewById(id);
      if (rlHelper == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rv_time_sheet;
      // Like every lookup here, a null result jumps straight to the error below and skips all
      // later checks.
      RecyclerView rvTimeSheet = rootView.findViewById(id);
      if (rvTimeSheet == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_time_sheet;
      TextView tvNoTimeSheet = rootView.findViewById(id);
      if (tvNoTimeSheet == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the root cast requires a
      // RelativeLayout.
      return new FragmentTimeSheetBinding((RelativeLayout) rootView, cardAddTimeSheet, ivAdd,
          ivArchive, ivExclamation, ivSync, llBack, llIcons, llSync, onboardingArrowUp,
          rlAlertOverlay, rlHelper, rlProgress, rvTimeSheet, swipeLayout, tvNoData, tvNoTimeSheet);
    }
    // Example: if rv_time_sheet and tv_no_data are both absent, the block breaks at rv_time_sheet,
    // so id names that view and tv_no_data is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so callers that
    // catch by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
