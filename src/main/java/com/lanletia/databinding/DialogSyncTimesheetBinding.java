/*
 * Gives typed access to the views of the dialog_sync_timesheet layout: two buttons and a text view
 * under a ConstraintLayout root. Inflating always ends in bind, which resolves each child by ID
 * and builds the object only when every child is present. A missing child ends the call with a
 * NullPointerException that names its resource, so no partly filled instance is ever returned.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogSyncTimesheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final TextView msg;

  /**
   * The constructor is private, so bind is the only place that creates instances, and it passes
   * only references it has already checked for null.
   */
  private DialogSyncTimesheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSync, @NonNull TextView msg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSync = btnSync;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncTimesheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncTimesheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sync_timesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncTimesheetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // For example, if btn_cancel resolves but btn_sync does not, the break leaves id equal to
    // R.id.btn_sync and the msg lookup is never tried.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = rootView.findViewById(id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      return new DialogSyncTimesheetBinding((ConstraintLayout) rootView, btnCancel, btnSync, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
