/*
 * Binds the application status screen, a LinearLayout root holding a search field, a list, a
 * spinner area and an empty-state container. inflate creates the tree and hands it to bind. bind
 * resolves seven views by ID in a fixed order and builds the binding only when all of them are
 * present. Callers then read the public final fields instead of calling findViewById themselves.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llNoStatus;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RecyclerView rvApplicationStatus;

  @NonNull
  public final TextView tvCancel;

  private FragmentApplicationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull LinearLayout llNoStatus, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSpinner,
      @NonNull RecyclerView rvApplicationStatus, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llNoStatus = llNoStatus;
    this.llSearch = llSearch;
    this.rlSearch = rlSearch;
    this.rlSpinner = rlSpinner;
    this.rvApplicationStatus = rvApplicationStatus;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout root itself; it is attached
    // to parent separately when asked.
    View root = inflater.inflate(R.layout.fragment_application_status, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationStatusBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order below, and id always names the last one tried, so a break reports
    // exactly the view that was missing.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_status;
      LinearLayout llNoStatus = rootView.findViewById(id);
      if (llNoStatus == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_spinner;
      RelativeLayout rlSpinner = rootView.findViewById(id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rv_application_status;
      RecyclerView rvApplicationStatus = rootView.findViewById(id);
      if (rvApplicationStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentApplicationStatusBinding((LinearLayout) rootView, etSearch, llNoStatus,
          llSearch, rlSearch, rlSpinner, rvApplicationStatus, tvCancel);
    }
    // Builds the message from the resource name of the failed ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
