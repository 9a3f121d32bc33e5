/*
 * Binds the advanced_search_city layout, which pairs a RecyclerView with a title TextView; inflate
 * builds the tree, and bind finds both by id before it builds the binding around the root cast to
 * RelativeLayout.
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
 * A view binding class for the layout resource {@code advanced_search_city}.
 */
public final class AdvancedSearchCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the RecyclerView itself is stored; no adapter or layout manager is set here, so the
   * caller must supply both before any rows are shown.
   */
  @NonNull
  public final RecyclerView advancedSearchCityRecyclerView;

  @NonNull
  public final TextView advancedSearchCityTitle;

  private AdvancedSearchCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView advancedSearchCityRecyclerView,
      @NonNull TextView advancedSearchCityTitle) {
    this.rootView = rootView;
    this.advancedSearchCityRecyclerView = advancedSearchCityRecyclerView;
    this.advancedSearchCityTitle = advancedSearchCityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot false keeps the returned view as the layout
    // root that bind searches.
    View root = inflater.inflate(R.layout.advanced_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchCityBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up first, so if both ids are absent the error names
    // advanced_search_city_recycler_view.
    missingId: {
      id = R.id.advanced_search_city_recycler_view;
      RecyclerView advancedSearchCityRecyclerView = rootView.findViewById(id);
      if (advancedSearchCityRecyclerView == null) {
        break missingId;
      }

      id = R.id.advanced_search_city_title;
      TextView advancedSearchCityTitle = rootView.findViewById(id);
      if (advancedSearchCityTitle == null) {
        break missingId;
      }

      return new AdvancedSearchCityBinding((RelativeLayout) rootView, advancedSearchCityRecyclerView,
          advancedSearchCityTitle);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
