/*
 * Wraps the menu_counter_jobalerts layout, a LinearLayout root with a single TextView,
 * job_alert_counter. inflate builds the tree and bind checks for the counter. Any instance
 * returned has both fields set, and an absent counter ends in a NullPointerException that names
 * its ID.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class MenuCounterJobalertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobAlertCounter;

  private MenuCounterJobalertsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobAlertCounter) {
    this.rootView = rootView;
    this.jobAlertCounter = jobAlertCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterJobalertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterJobalertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching by hand below keeps the returned view as the
    // layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.menu_counter_jobalerts, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterJobalertsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.job_alert_counter;
      TextView jobAlertCounter = rootView.findViewById(id);
      if (jobAlertCounter == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new MenuCounterJobalertsBinding((LinearLayout) rootView, jobAlertCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
