/*
 * Binds the item_application_status_type layout, a LinearLayout root, to an object that holds two
 * container/label pairs. inflate builds the tree and calls bind, and bind can also wrap a row view
 * that already exists. Every field must be found under the root, or bind throws a
 * NullPointerException naming the first id it missed.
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

public final class ItemApplicationStatusTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNegativeStatus;

  @NonNull
  public final LinearLayout llPositiveStatus;

  @NonNull
  public final TextView tvNegativeStatus;

  /**
   * The field name follows its id, tv_postive_status, exactly. Renaming the field alone would not
   * change the id that bind searches for.
   */
  @NonNull
  public final TextView tvPostiveStatus;

  private ItemApplicationStatusTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNegativeStatus, @NonNull LinearLayout llPositiveStatus,
      @NonNull TextView tvNegativeStatus, @NonNull TextView tvPostiveStatus) {
    this.rootView = rootView;
    this.llNegativeStatus = llNegativeStatus;
    this.llPositiveStatus = llPositiveStatus;
    this.tvNegativeStatus = tvNegativeStatus;
    this.tvPostiveStatus = tvPostiveStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplicationStatusTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved, and the returned item stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationStatusTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The item is added afterwards, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_application_status_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationStatusTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Ids are checked in the order the fields are declared; a break jumps to the throw with id
    // naming the view that was missing.
    missingId: {
      id = R.id.ll_negative_status;
      LinearLayout llNegativeStatus = rootView.findViewById(id);
      if (llNegativeStatus == null) {
        break missingId;
      }

      id = R.id.ll_positive_status;
      LinearLayout llPositiveStatus = rootView.findViewById(id);
      if (llPositiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_negative_status;
      TextView tvNegativeStatus = rootView.findViewById(id);
      if (tvNegativeStatus == null) {
        break missingId;
      }

      id = R.id.tv_postive_status;
      TextView tvPostiveStatus = rootView.findViewById(id);
      if (tvPostiveStatus == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; a root that is not a LinearLayout fails at this
      // cast.
      return new ItemApplicationStatusTypeBinding((LinearLayout) rootView, llNegativeStatus,
          llPositiveStatus, tvNegativeStatus, tvPostiveStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
