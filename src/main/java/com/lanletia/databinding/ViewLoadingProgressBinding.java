/*
 * Gives typed access to the view_loading_progress layout: a loading indicator, an icon and the
 * RelativeLayout root. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and passes the root to bind. bind finds the two children by id and throws
 * NullPointerException naming the first one missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ViewLoadingProgressBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AVLoadingIndicatorView indicatorLoading;

  public final ImageView ivLoadingIcon;

  /**
   * This is the same object getRoot returns; bind takes it from the root itself instead of
   * searching by id.
   */
  public final RelativeLayout viewLoading;

  private ViewLoadingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorLoading, @NonNull ImageView ivLoadingIcon,
      @NonNull RelativeLayout viewLoading) {
    this.rootView = rootView;
    this.indicatorLoading = indicatorLoading;
    this.ivLoadingIcon = ivLoadingIcon;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value for bind; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.view_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only indicator_loading and iv_loading_icon are looked up, in that order, so if both are
    // missing the message names indicator_loading.
    missingId: {
      id = R.id.indicator_loading;
      AVLoadingIndicatorView indicatorLoading = rootView.findViewById(id);
      if (indicatorLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_icon;
      ImageView ivLoadingIcon = rootView.findViewById(id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      // No lookup is made here, so this field can never be the reported missing view, and it is
      // identical to the root passed to the constructor.
      RelativeLayout viewLoading = (RelativeLayout) rootView;

      return new ViewLoadingProgressBinding((RelativeLayout) rootView, indicatorLoading,
          ivLoadingIcon, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
