/*
 * Wraps the sorting layout, which exposes only its root LinearLayout, so no child views are looked
 * up. Inflate feeds the inflated view straight into bind, which just checks for null and casts.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Advanced Search Sorting Layout binding class.
 */
public final class AdvancedSearchSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdvancedSearchSortingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when asked, so a null parent is
    // accepted while attachToParent is false.
    View root = inflater.inflate(R.layout.advanced_search_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchSortingBinding bind(@NonNull View rootView) {
    // With no child ids to check, the only failures are a null view here or a non-LinearLayout
    // root at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdvancedSearchSortingBinding((LinearLayout) rootView);
  }
}
