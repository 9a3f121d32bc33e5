/*
 * Wraps the row layout for a single advanced-search item, giving typed access to its root
 * LinearLayout and its one TextView. Both inflate overloads end in bind, which looks the TextView
 * up by id and either builds the binding or throws, naming the missing id.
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

/**
 * Advanced Search Item Row Layout binding class.
 */
public final class AdvancedSearchSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancedSearchSingleItemTextView;

  private AdvancedSearchSingleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView advancedSearchSingleItemTextView) {
    this.rootView = rootView;
    this.advancedSearchSingleItemTextView = advancedSearchSingleItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params. Attaching
    // happens below through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.advanced_search_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.advanced_search_single_item_text_view;
      TextView advancedSearchSingleItemTextView = rootView.findViewById(id);
      if (advancedSearchSingleItemTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type fails here with a
      // ClassCastException.
      return new AdvancedSearchSingleItemBinding((LinearLayout) rootView,
          advancedSearchSingleItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
