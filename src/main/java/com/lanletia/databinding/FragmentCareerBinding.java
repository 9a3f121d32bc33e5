/*
 * Binds the career screen, whose root is a RelativeLayout with a list, a swipe-refresh container,
 * a loading view and an offline indicator. inflate builds the tree and bind resolves six views by
 * ID. The offline indicator is bound through its own ViewOfflineModeBinding, so this binding holds
 * a nested binding rather than a plain view. A failure in either bind leaves no binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentCareerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView indicatorLoading;

  @NonNull
  public final ImageView ivLoadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView rvPdfList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the offline indicator, giving access to that sub-layout's own views.
   */
  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  private FragmentCareerBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView indicatorLoading, @NonNull ImageView ivLoadingIcon,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView rvPdfList,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewOfflineModeBinding viewOfflineIndicator) {
    this.rootView = rootView;
    this.indicatorLoading = indicatorLoading;
    this.ivLoadingIcon = ivLoadingIcon;
    this.loadingView = loadingView;
    this.rvPdfList = rvPdfList;
    this.swipeRefresh = swipeRefresh;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attaching happens separately when
    // requested.
    View root = inflater.inflate(R.layout.fragment_career, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id tracks the current lookup, so a break reports the view that was missing.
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

      id = R.id.loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_pdf_list;
      RecyclerView rvPdfList = rootView.findViewById(id);
      if (rvPdfList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_offline_indicator;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind below.
      View viewOfflineIndicator = rootView.findViewById(id);
      if (viewOfflineIndicator == null) {
        break missingId;
      }
      // If a view inside the offline indicator is missing, ViewOfflineModeBinding.bind fails with
      // its own error, and this method's throw below is never reached.
      ViewOfflineModeBinding binding_viewOfflineIndicator = ViewOfflineModeBinding.bind(viewOfflineIndicator);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCareerBinding((RelativeLayout) rootView, indicatorLoading, ivLoadingIcon,
          loadingView, rvPdfList, swipeRefresh, binding_viewOfflineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
