/*
 * Binds the break-choices dialog layout: a LinearLayout root, a cancel LinearLayout and a
 * RecyclerView for the options. Bind checks ll_cancel before rv_break_options and returns the
 * binding only when both exist. Otherwise it throws a NullPointerException carrying the missing
 * resource name.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Dialog break Choices layout binding.
 */
public final class DialogBreakChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RecyclerView rvBreakOptions;

  private DialogBreakChoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull RecyclerView rvBreakOptions) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.rvBreakOptions = rvBreakOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreakChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since addView is then called on
    // it after the detached inflate.
    View root = inflater.inflate(R.layout.dialog_break_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreakChoicesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one exit: break leaves with id set to the view that was
    // not found.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.rv_break_options;
      RecyclerView rvBreakOptions = rootView.findViewById(id);
      if (rvBreakOptions == null) {
        break missingId;
      }

      return new DialogBreakChoicesBinding((LinearLayout) rootView, llCancel, rvBreakOptions);
    }
    // Reached only after a break, so id names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
