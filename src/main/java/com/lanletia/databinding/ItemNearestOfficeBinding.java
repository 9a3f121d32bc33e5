/*
 * Inflates the item_nearest_office row and holds a radio button plus four text views. bind looks
 * them up by id in a fixed order, radio button first, and throws with the resource name of the
 * first one missing; only a complete set produces a holder.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemNearestOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkb;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCityStatesZip;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvOfficeName;

  private ItemNearestOfficeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkb,
      @NonNull TextView tvAddress, @NonNull TextView tvCityStatesZip, @NonNull TextView tvContact,
      @NonNull TextView tvOfficeName) {
    this.rootView = rootView;
    this.checkb = checkb;
    this.tvAddress = tvAddress;
    this.tvCityStatesZip = tvCityStatesZip;
    this.tvContact = tvContact;
    this.tvOfficeName = tvOfficeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearestOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearestOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent for layout params but false for attaching, so it returns the row
    // itself; the row is then added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_nearest_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearestOfficeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the missing view and later
    // lookups are skipped.
    missingId: {
      id = R.id.checkb;
      // The view under checkb must be a RadioButton, or the assignment fails with a cast error.
      RadioButton checkb = rootView.findViewById(id);
      if (checkb == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city_states_zip;
      TextView tvCityStatesZip = rootView.findViewById(id);
      if (tvCityStatesZip == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_office_name;
      TextView tvOfficeName = rootView.findViewById(id);
      if (tvOfficeName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemNearestOfficeBinding((LinearLayout) rootView, checkb, tvAddress,
          tvCityStatesZip, tvContact, tvOfficeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
