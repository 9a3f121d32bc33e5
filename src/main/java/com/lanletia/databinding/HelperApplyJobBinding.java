/*
 * Binds helper_apply_job, a LinearLayout root exposed as llHelper, which holds an included loading
 * view, a search LinearLayout and a RecyclerView. The inflate overloads load and optionally attach
 * the layout, then call bind. bind resolves the included view into its own
 * ViewLoadingProgressBinding, so callers reach that view's children through the nested holder. It
 * then checks the remaining ids in order and throws on the first one missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class HelperApplyJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLoadingProgressBinding helperJobLoading;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final LinearLayout llHelperSearch;

  @NonNull
  public final RecyclerView rvHelperJob;

  private HelperApplyJobBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLoadingProgressBinding helperJobLoading, @NonNull LinearLayout llHelper,
      @NonNull LinearLayout llHelperSearch, @NonNull RecyclerView rvHelperJob) {
    this.rootView = rootView;
    this.helperJobLoading = helperJobLoading;
    this.llHelper = llHelper;
    this.llHelperSearch = llHelperSearch;
    this.rvHelperJob = rvHelperJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperApplyJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperApplyJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.helper_apply_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the null checks in bind apply to freshly inflated layouts
    // too.
    return bind(root);
  }

  @NonNull
  public static HelperApplyJobBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is reported.
    int id;
    missingId: {
      // The included layout is found by the id given at its include site, not by the id of its own
      // root.
      id = R.id.helper_job_loading;
      View helperJobLoading = rootView.findViewById(id);
      if (helperJobLoading == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found. Any check it makes runs
      // before ll_helper_search and rv_helper_job are looked up.
      ViewLoadingProgressBinding binding_helperJobLoading = ViewLoadingProgressBinding.bind(helperJobLoading);

      // llHelper is the root itself, not a child, so getRoot and llHelper return the same view.
      LinearLayout llHelper = (LinearLayout) rootView;

      id = R.id.ll_helper_search;
      LinearLayout llHelperSearch = rootView.findViewById(id);
      if (llHelperSearch == null) {
        break missingId;
      }

      // Checked last. If both the search layout and the list are missing, only ll_helper_search is
      // named.
      id = R.id.rv_helper_job;
      RecyclerView rvHelperJob = rootView.findViewById(id);
      if (rvHelperJob == null) {
        break missingId;
      }

      return new HelperApplyJobBinding((LinearLayout) rootView, binding_helperJobLoading, llHelper,
          llHelperSearch, rvHelperJob);
    }
    // id still holds the last value assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
