/*
 * Binds the advanced-search state layout, a RelativeLayout root holding a title TextView and a
 * RecyclerView. Both inflate overloads create the view tree and pass it to bind, which looks up
 * the two children in order and builds the binding only when both are found. A missing child ends
 * in a NullPointerException whose message carries the resource name of the first id that failed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Advanced Search state layout binding.
 */
public final class AdvancedSearchStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advancedSearchDescTitle;

  @NonNull
  public final RecyclerView advancedSearchStateRecyclerView;

  private AdvancedSearchStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advancedSearchDescTitle,
      @NonNull RecyclerView advancedSearchStateRecyclerView) {
    this.rootView = rootView;
    this.advancedSearchDescTitle = advancedSearchDescTitle;
    this.advancedSearchStateRecyclerView = advancedSearchStateRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only for layout params, and attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.advanced_search_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchStateBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked before the RecyclerView, so if both are missing the error names the
    // title's id.
    missingId: {
      id = R.id.advanced_search_desc_title;
      TextView advancedSearchDescTitle = rootView.findViewById(id);
      if (advancedSearchDescTitle == null) {
        break missingId;
      }

      id = R.id.advanced_search_state_recycler_view;
      RecyclerView advancedSearchStateRecyclerView = rootView.findViewById(id);
      if (advancedSearchStateRecyclerView == null) {
        break missingId;
      }

      return new AdvancedSearchStateBinding((RelativeLayout) rootView, advancedSearchDescTitle,
          advancedSearchStateRecyclerView);
    }
    // Id still holds whichever lookup failed, and getResourceName turns it into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
