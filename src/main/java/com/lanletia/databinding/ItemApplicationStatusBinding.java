/*
 * Binds the item_application_status layout, whose root is a LinearLayout, to an object that holds
 * a nested RecyclerView and four labels. inflate creates the tree and passes it to bind, or a
 * caller binds an existing row view directly. bind fills the fields in order and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested list inside each item. The binding only stores the reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvApplicationStatusType;

  @NonNull
  public final TextView tvAppliedDate;

  @NonNull
  public final TextView tvJobStateCity;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvLastUpdated;

  private ItemApplicationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvApplicationStatusType, @NonNull TextView tvAppliedDate,
      @NonNull TextView tvJobStateCity, @NonNull TextView tvJobTitle,
      @NonNull TextView tvLastUpdated) {
    this.rootView = rootView;
    this.rvApplicationStatusType = rvApplicationStatusType;
    this.tvAppliedDate = tvAppliedDate;
    this.tvJobStateCity = tvJobStateCity;
    this.tvJobTitle = tvJobTitle;
    this.tvLastUpdated = tvLastUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied against any
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching waits until after inflation so that
    // bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block with id still set to the failing view.
    missingId: {
      id = R.id.rv_application_status_type;
      RecyclerView rvApplicationStatusType = rootView.findViewById(id);
      if (rvApplicationStatusType == null) {
        break missingId;
      }

      id = R.id.tv_applied_date;
      TextView tvAppliedDate = rootView.findViewById(id);
      if (tvAppliedDate == null) {
        break missingId;
      }

      id = R.id.tv_job_state_city;
      TextView tvJobStateCity = rootView.findViewById(id);
      if (tvJobStateCity == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = rootView.findViewById(id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed in is not a LinearLayout.
      return new ItemApplicationStatusBinding((LinearLayout) rootView, rvApplicationStatusType,
          tvAppliedDate, tvJobStateCity, tvJobTitle, tvLastUpdated);
    }
    // For example, a row layout lacking tv_last_updated passes the first four lookups and then
    // fails here with a name ending in id/tv_last_updated.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
