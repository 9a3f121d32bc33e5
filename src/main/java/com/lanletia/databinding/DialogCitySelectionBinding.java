/*
 * Binds the city selection dialog layout, exposing a RecyclerView, a title TextView and a cancel
 * TextView under a LinearLayout root. Both inflate overloads route to bind, which looks up
 * rv_city_state, title and tv_cancel in that order. It stops at the first one missing and throws
 * with its resource name.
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

/**
 * City selection dialog layout binding.
 */
public final class DialogCitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCityState;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  private DialogCitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCityState, @NonNull TextView title, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvCityState = rvCityState;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the root layout params. The root is added to parent by
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitySelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if rv_city_state and tv_cancel are both absent, the message
      // names rv_city_state.
      id = R.id.rv_city_state;
      RecyclerView rvCityState = rootView.findViewById(id);
      if (rvCityState == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point, and a root that is not a LinearLayout
      // fails at the cast.
      return new DialogCitySelectionBinding((LinearLayout) rootView, rvCityState, title, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
