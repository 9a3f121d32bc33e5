/*
 * Gives typed access to the views of the onboarding_profile_screen layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and stores the results in the final fields
 * of a new instance. The root must be a FrameLayout, and it also fills the frameOnboardOverlay
 * field. If a child is missing, binding stops with a NullPointerException that names the id, so no
 * instance ever holds a null view.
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

public final class OnboardingProfileScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowEdit;

  @NonNull
  public final ImageView arrowLocalOffice;

  @NonNull
  public final FrameLayout frameOnboardOverlay;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlLocal;

  @NonNull
  public final LinearLayout rlLocalOffice;

  @NonNull
  public final TextView tvLocalOffice;

  @NonNull
  public final TextView tvStateFiltering;

  private OnboardingProfileScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowEdit, @NonNull ImageView arrowLocalOffice,
      @NonNull FrameLayout frameOnboardOverlay, @NonNull RelativeLayout rlFilter,
      @NonNull RelativeLayout rlLocal, @NonNull LinearLayout rlLocalOffice,
      @NonNull TextView tvLocalOffice, @NonNull TextView tvStateFiltering) {
    this.rootView = rootView;
    this.arrowEdit = arrowEdit;
    this.arrowLocalOffice = arrowLocalOffice;
    this.frameOnboardOverlay = frameOnboardOverlay;
    this.rlFilter = rlFilter;
    this.rlLocal = rlLocal;
    this.rlLocalOffice = rlLocalOffice;
    this.tvLocalOffice = tvLocalOffice;
    this.tvStateFiltering = tvStateFiltering;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent only supplies layout params during inflation,
    // and attaching is done separately below, so the returned view is the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.onboarding_profile_screen, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a break leaves this labeled block, id still holds
    // the first id that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.arrow_edit;
      ImageView arrowEdit = rootView.findViewById(id);
      if (arrowEdit == null) {
        break missingId;
      }

      id = R.id.arrow_local_office;
      ImageView arrowLocalOffice = rootView.findViewById(id);
      if (arrowLocalOffice == null) {
        break missingId;
      }

      // This cast is unchecked: a root that is not a FrameLayout throws ClassCastException here,
      // after both arrow lookups have already passed.
      FrameLayout frameOnboardOverlay = (FrameLayout) rootView;

      id = R.id.rl_filter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_local;
      RelativeLayout rlLocal = rootView.findViewById(id);
      if (rlLocal == null) {
        break missingId;
      }

      id = R.id.rl_local_office;
      LinearLayout rlLocalOffice = rootView.findViewById(id);
      if (rlLocalOffice == null) {
        break missingId;
      }

      id = R.id.tv_local_office;
      TextView tvLocalOffice = rootView.findViewById(id);
      if (tvLocalOffice == null) {
        break missingId;
      }

      id = R.id.tv_state_filtering;
      TextView tvStateFiltering = rootView.findViewById(id);
      if (tvStateFiltering == null) {
        break missingId;
      }

      return new OnboardingProfileScreenBinding((FrameLayout) rootView, arrowEdit,
          arrowLocalOffice, frameOnboardOverlay, rlFilter, rlLocal, rlLocalOffice, tvLocalOffice,
          tvStateFiltering);
    }
    // The numeric id is turned into its full resource name, so the message names the missing view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
