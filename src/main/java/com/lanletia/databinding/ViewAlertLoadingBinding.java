/*
 * Gives typed access to the view_alert_loading layout: a RelativeLayout root holding one loading
 * indicator from the AVLoadingIndicatorView library. The inflate overloads build the tree and pass
 * it to bind. bind looks up the indicator and builds the instance only if the indicator is found;
 * otherwise it throws a NullPointerException naming its id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewAlertLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorLoading;

  private ViewAlertLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorLoading) {
    this.rootView = rootView;
    this.indicatorLoading = indicatorLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only provides layout params,
    // and attachToParent decides the attach step.
    View root = inflater.inflate(R.layout.view_alert_loading, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The one lookup still runs inside the labeled block, so a missing indicator goes through the
    // same reporting path after the block.
    missingId: {
      id = R.id.indicator_loading;
      AVLoadingIndicatorView indicatorLoading = rootView.findViewById(id);
      if (indicatorLoading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewAlertLoadingBinding((RelativeLayout) rootView, indicatorLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
