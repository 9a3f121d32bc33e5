/*
 * Wraps the onboarding_joblist_screen layout, a FrameLayout root with one ImageView,
 * onboarding_arrow_up. bind takes the root as frameOnboardOverlay, then looks up the arrow, and
 * returns an instance only if the arrow is present.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class OnboardingJoblistScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final FrameLayout frameOnboardOverlay;

  @NonNull
  public final ImageView onboardingArrowUp;

  private OnboardingJoblistScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameOnboardOverlay, @NonNull ImageView onboardingArrowUp) {
    this.rootView = rootView;
    this.frameOnboardOverlay = frameOnboardOverlay;
    this.onboardingArrowUp = onboardingArrowUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingJoblistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingJoblistScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's FrameLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.onboarding_joblist_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingJoblistScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    FrameLayout frameOnboardOverlay = (FrameLayout) rootView;

    int id;
    missingId: {
      // The root was cast to FrameLayout before this lookup, so a root of another type fails with
      // ClassCastException before a missing arrow can be reported.
      id = R.id.onboarding_arrow_up;
      ImageView onboardingArrowUp = rootView.findViewById(id);
      if (onboardingArrowUp == null) {
        break missingId;
      }

      return new OnboardingJoblistScreenBinding((FrameLayout) rootView, frameOnboardOverlay,
          onboardingArrowUp);
    }
    // This is reached only when onboarding_arrow_up is absent, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
