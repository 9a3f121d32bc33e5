/*
 * Wraps the item_ts_time_sheets layout, whose root is a SwipeRevealLayout containing a CardView
 * and six TextViews: comment, date, delete, location, status and total hours. inflate builds the
 * tree and passes it to bind. bind checks each child in a fixed order and returns an instance
 * holding direct references, or throws naming the first absent ID. Callers then read the public
 * fields and use getRoot to place the row.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lanletia.R;

public final class ItemTsTimeSheetsBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final CardView parent;

  /**
   * This refers to the same view as rootView, because bind casts the root instead of looking up a
   * child ID for it.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalHour;

  private ItemTsTimeSheetsBinding(@NonNull SwipeRevealLayout rootView, @NonNull CardView parent,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvLocation, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalHour) {
    this.rootView = rootView;
    this.parent = parent;
    this.swipeLayout = swipeLayout;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTotalHour = tvTotalHour;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTsTimeSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTsTimeSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the SwipeRevealLayout root rather than parent, and
    // bind's casts need that root; parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.item_ts_time_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTsTimeSheetsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break out to the shared error path, with id still
    // holding the ID that was just tried.
    missingId: {
      id = R.id.parent;
      CardView parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      // The cast comes after the parent lookup, so a missing CardView is reported before a wrongly
      // typed root can raise ClassCastException.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = rootView.findViewById(id);
      if (tvTotalHour == null) {
        break missingId;
      }

      return new ItemTsTimeSheetsBinding((SwipeRevealLayout) rootView, parent, swipeLayout,
          tvComment, tvDate, tvDelete, tvLocation, tvStatus, tvTotalHour);
    }
    // getResourceName turns the numeric ID into its full "package:type/name" form; for example, a
    // missing tv_status yields a message ending in "id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
