/*
 * Binds the alert overlay layout, whose root FrameLayout is also exposed as the public
 * frameAlertOverlay field. Bind does no id lookup: it checks the view for null and uses the same
 * object for both fields.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Alert Overlay binding class.
 */
public final class AlertOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameAlertOverlay;

  private AlertOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameAlertOverlay) {
    this.rootView = rootView;
    this.frameAlertOverlay = frameAlertOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only lends layout params. AttachToParent
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.alert_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertOverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the overlay frame.
    FrameLayout frameAlertOverlay = (FrameLayout) rootView;

    // Both constructor arguments are the same view, so getRoot() and frameAlertOverlay refer to
    // one object.
    return new AlertOverlayBinding((FrameLayout) rootView, frameAlertOverlay);
  }
}
