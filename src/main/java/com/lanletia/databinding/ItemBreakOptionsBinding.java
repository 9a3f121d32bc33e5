/*
 * Binds the item_break_options layout, whose LinearLayout root holds a single label, to an object
 * exposing the root and that label. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException if the label's id is absent.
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

public final class ItemBreakOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBreakOption;

  @NonNull
  public final TextView tvBreakOption;

  private ItemBreakOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBreakOption, @NonNull TextView tvBreakOption) {
    this.rootView = rootView;
    this.llBreakOption = llBreakOption;
    this.tvBreakOption = tvBreakOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and its layout_ attributes are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; adding happens below when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_break_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakOptionsBinding bind(@NonNull View rootView) {
    // The root is reused as llBreakOption, so both fields point at the same view, and a
    // non-LinearLayout root fails right here.
    LinearLayout llBreakOption = (LinearLayout) rootView;

    // With only one lookup, a direct check replaces the labelled block, and the exception names
    // tv_break_option whenever it is missing.
    int id = R.id.tv_break_option;
    TextView tvBreakOption = rootView.findViewById(id);
    if (tvBreakOption == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemBreakOptionsBinding((LinearLayout) rootView, llBreakOption, tvBreakOption);
  }
}
