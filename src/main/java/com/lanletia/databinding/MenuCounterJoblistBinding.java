/*
 * Wraps the menu_counter_joblist layout, a LinearLayout root with one TextView, job_counter. The
 * single-argument inflate delegates with no parent and no attachment. Either path ends in bind,
 * which confirms the counter exists before handing back an instance.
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

public final class MenuCounterJoblistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobCounter;

  private MenuCounterJoblistBinding(@NonNull LinearLayout rootView, @NonNull TextView jobCounter) {
    this.rootView = rootView;
    this.jobCounter = jobCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterJoblistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root even when parent is given, so
    // bind always receives this layout's LinearLayout.
    View root = inflater.inflate(R.layout.menu_counter_joblist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterJoblistBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Only one view is required, so the error path can only ever report job_counter.
      id = R.id.job_counter;
      TextView jobCounter = rootView.findViewById(id);
      if (jobCounter == null) {
        break missingId;
      }

      return new MenuCounterJoblistBinding((LinearLayout) rootView, jobCounter);
    }
    // getResourceName yields the full resource name for the exception message, for example one
    // ending in "id/job_counter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
