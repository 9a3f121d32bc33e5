/*
 * Binds the activity_nearest_office layout: a RelativeLayout root holding a progress bar, a bar
 * container, a RecyclerView for locations and a cancel text view. inflate builds the tree, and
 * bind looks up the four children in order. bind returns a holder only when all four exist;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Fields are set only through bind, so each one is non-null on any returned instance.
 */
public final class ActivityNearestOfficeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlTooblar;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView tvCancel;

  private ActivityNearestOfficeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlTooblar,
      @NonNull RecyclerView rvLocation, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rlTooblar = rlTooblar;
    this.rvLocation = rvLocation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearestOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearestOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns this layout's own root for bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_nearest_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearestOfficeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result jumps past the return with id still set; for
    // example, a layout lacking rv_location reports that id after pb_loading and rl_tooblar have
    // passed.
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_tooblar;
      RelativeLayout rlTooblar = rootView.findViewById(id);
      if (rlTooblar == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ActivityNearestOfficeBinding((RelativeLayout) rootView, pbLoading, rlTooblar,
          rvLocation, tvCancel);
    }
    // The resource name lookup turns the int id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
