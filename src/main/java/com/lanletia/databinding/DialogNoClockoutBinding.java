/*
 * Gives typed access to the views of the dialog_no_clockout layout: a LinearLayout root, two
 * buttons and a text view. Both inflate overloads end in bind, which finds each child by ID and
 * either returns a fully populated instance or throws an exception naming the first ID it could
 * not find. Every field is final and set once in the private constructor, so callers read the
 * public fields directly once they hold an instance.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogNoClockoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompleteTimesheet;

  @NonNull
  public final Button btnSubmitAnyway;

  @NonNull
  public final TextView tvContent;

  private DialogNoClockoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCompleteTimesheet, @NonNull Button btnSubmitAnyway,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCompleteTimesheet = btnCompleteTimesheet;
    this.btnSubmitAnyway = btnSubmitAnyway;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoClockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoClockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; attaching, if asked for, happens on the next line. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_no_clockout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoClockoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves this block with id still holding the lookup that failed: if
    // btn_complete_timesheet is found but btn_submit_anyway is not, id is R.id.btn_submit_anyway
    // when control reaches the resource-name lookup.
    missingId: {
      id = R.id.btn_complete_timesheet;
      Button btnCompleteTimesheet = rootView.findViewById(id);
      if (btnCompleteTimesheet == null) {
        break missingId;
      }

      id = R.id.btn_submit_anyway;
      Button btnSubmitAnyway = rootView.findViewById(id);
      if (btnSubmitAnyway == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogNoClockoutBinding((LinearLayout) rootView, btnCompleteTimesheet,
          btnSubmitAnyway, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
