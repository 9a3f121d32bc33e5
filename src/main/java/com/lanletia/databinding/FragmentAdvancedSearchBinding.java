/*
 * Gives typed access to the views of the advanced search screen layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up nine child views by ID and hands them to the private constructor, and it can also be
 * called on a tree that already exists. Every field is final and set once, so one binding always
 * describes the same tree.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

public final class FragmentAdvancedSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearOptions;

  @NonNull
  public final Button btnSortBy;

  @NonNull
  public final TextInputEditText etSearchDesc;

  @NonNull
  public final TextInputEditText etSearchTitle;

  @NonNull
  public final TextInputLayout inputDescription;

  @NonNull
  public final TextInputLayout inputTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSearchCity;

  @NonNull
  public final TextView tvSearchState;

  private FragmentAdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearOptions, @NonNull Button btnSortBy,
      @NonNull TextInputEditText etSearchDesc, @NonNull TextInputEditText etSearchTitle,
      @NonNull TextInputLayout inputDescription, @NonNull TextInputLayout inputTitle,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSearchCity,
      @NonNull TextView tvSearchState) {
    this.rootView = rootView;
    this.btnClearOptions = btnClearOptions;
    this.btnSortBy = btnSortBy;
    this.etSearchDesc = etSearchDesc;
    this.etSearchTitle = etSearchTitle;
    this.inputDescription = inputDescription;
    this.inputTitle = inputTitle;
    this.toolbar = toolbar;
    this.tvSearchCity = tvSearchCity;
    this.tvSearchState = tvSearchState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the call returning the layout's own root rather than the parent, so bind
    // searches the right tree; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_advanced_search, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each break leaves the block with id still holding the ID that just failed, skipping the
    // constructor and reaching the throw below. If btn_sort_by and toolbar are both absent, only
    // btn_sort_by is reported, because the search stops at the first miss.
    missingId: {
      id = R.id.btn_clear_options;
      Button btnClearOptions = rootView.findViewById(id);
      if (btnClearOptions == null) {
        break missingId;
      }

      id = R.id.btn_sort_by;
      Button btnSortBy = rootView.findViewById(id);
      if (btnSortBy == null) {
        break missingId;
      }

      id = R.id.et_search_desc;
      TextInputEditText etSearchDesc = rootView.findViewById(id);
      if (etSearchDesc == null) {
        break missingId;
      }

      id = R.id.et_search_title;
      TextInputEditText etSearchTitle = rootView.findViewById(id);
      if (etSearchTitle == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextInputLayout inputDescription = rootView.findViewById(id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextInputLayout inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search_city;
      TextView tvSearchCity = rootView.findViewById(id);
      if (tvSearchCity == null) {
        break missingId;
      }

      id = R.id.tv_search_state;
      TextView tvSearchState = rootView.findViewById(id);
      if (tvSearchState == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here even when all nine children were found.
      return new FragmentAdvancedSearchBinding((LinearLayout) rootView, btnClearOptions, btnSortBy,
          etSearchDesc, etSearchTitle, inputDescription, inputTitle, toolbar, tvSearchCity,
          tvSearchState);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
