/*
 * Wraps the item_city layout, whose LinearLayout root holds a state text view and a divider, and
 * exposes those views as fields. inflate builds the tree and hands it to bind, which finds each
 * required child by id and throws as soon as one is absent.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdvancedCityState;

  @NonNull
  public final View vDivider;

  /**
   * Same object as the root; bind casts rootView a second time to fill it.
   */
  @NonNull
  public final LinearLayout viewItem;

  private ItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdvancedCityState, @NonNull View vDivider,
      @NonNull LinearLayout viewItem) {
    this.rootView = rootView;
    this.tvAdvancedCityState = tvAdvancedCityState;
    this.vDivider = vDivider;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters. The view is added
    // afterwards when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view,
    // and the message after the block names that resource.
    missingId: {
      id = R.id.tv_advanced_city_state;
      TextView tvAdvancedCityState = rootView.findViewById(id);
      if (tvAdvancedCityState == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      LinearLayout viewItem = (LinearLayout) rootView;

      return new ItemCityBinding((LinearLayout) rootView, tvAdvancedCityState, vDivider, viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
