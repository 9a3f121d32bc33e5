/*
 * Binds the job list screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_joblist and hands its root to bind. bind looks up each required child by id
 * and passes them all to the private constructor. The resulting object only holds these
 * references: callers read the public final fields and use getRoot as the content view. Two
 * children are exposed not as raw views but wrapped in their own binding types, so their inner
 * views are reached through viewLoadingIndicator and viewOfflineIndicator. A layout lacking any
 * listed id makes bind throw instead of returning a partly filled object.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentJoblistBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type, which is why bind casts the given
   * root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCity;

  @NonNull
  public final CheckBox cbDesc;

  @NonNull
  public final CheckBox cbId;

  @NonNull
  public final CheckBox cbState;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchOption;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeBtn;

  @NonNull
  public final TextView tvJobUpdate;

  @NonNull
  public final TextView tvNoItemFound;

  @NonNull
  public final TextView tvSelectedOpt;

  /**
   * Built by passing the view found under view_loading_indicator to
   * ViewLoadingProgressBinding.bind, so its inner views come from that binding rather than from
   * fields here.
   */
  @NonNull
  public final ViewLoadingProgressBinding viewLoadingIndicator;

  /**
   * Built the same way as viewLoadingIndicator, from the view found under view_offline_indicator.
   */
  @NonNull
  public final ViewOfflineModeBinding viewOfflineIndicator;

  private FragmentJoblistBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCity,
      @NonNull CheckBox cbDesc, @NonNull CheckBox cbId, @NonNull CheckBox cbState,
      @NonNull CheckBox cbTitle, @NonNull EditText etSearch, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchOption,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeBtn, @NonNull TextView tvJobUpdate, @NonNull TextView tvNoItemFound,
      @NonNull TextView tvSelectedOpt, @NonNull ViewLoadingProgressBinding viewLoadingIndicator,
      @NonNull ViewOfflineModeBinding viewOfflineIndicator) {
    this.rootView = rootView;
    this.cbCity = cbCity;
    this.cbDesc = cbDesc;
    this.cbId = cbId;
    this.cbState = cbState;
    this.cbTitle = cbTitle;
    this.etSearch = etSearch;
    this.llCheckbox = llCheckbox;
    this.llSearch = llSearch;
    this.llSearchOption = llSearchOption;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.swipeRefresh = swipeRefresh;
    this.tvCancel = tvCancel;
    this.tvChangeBtn = tvChangeBtn;
    this.tvJobUpdate = tvJobUpdate;
    this.tvNoItemFound = tvNoItemFound;
    this.tvSelectedOpt = tvSelectedOpt;
    this.viewLoadingIndicator = viewLoadingIndicator;
    this.viewOfflineIndicator = viewOfflineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached; the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoblistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only so the root's layout params are resolved against it;
    // attaching is done by the explicit addView below. When attachToParent is true the parent must
    // be non-null, or addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_joblist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoblistBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup last attempted, so after any break out of the labelled
    // block the code below can name exactly which view was absent.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null: if both cb_city and et_search are
      // missing, only cb_city is reported.
      id = R.id.cb_city;
      CheckBox cbCity = rootView.findViewById(id);
      if (cbCity == null) {
        break missingId;
      }

      id = R.id.cb_desc;
      CheckBox cbDesc = rootView.findViewById(id);
      if (cbDesc == null) {
        break missingId;
      }

      id = R.id.cb_id;
      CheckBox cbId = rootView.findViewById(id);
      if (cbId == null) {
        break missingId;
      }

      id = R.id.cb_state;
      CheckBox cbState = rootView.findViewById(id);
      if (cbState == null) {
        break missingId;
      }

      id = R.id.cb_title;
      CheckBox cbTitle = rootView.findViewById(id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_option;
      LinearLayout llSearchOption = rootView.findViewById(id);
      if (llSearchOption == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_btn;
      TextView tvChangeBtn = rootView.findViewById(id);
      if (tvChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_job_update;
      TextView tvJobUpdate = rootView.findViewById(id);
      if (tvJobUpdate == null) {
        break missingId;
      }

      id = R.id.tv_no_item_found;
      TextView tvNoItemFound = rootView.findViewById(id);
      if (tvNoItemFound == null) {
        break missingId;
      }

      id = R.id.tv_selected_opt;
      TextView tvSelectedOpt = rootView.findViewById(id);
      if (tvSelectedOpt == null) {
        break missingId;
      }

      id = R.id.view_loading_indicator;
      View viewLoadingIndicator = rootView.findViewById(id);
      if (viewLoadingIndicator == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped only after its null check, so an
      // absent include is reported by its own id here.
      ViewLoadingProgressBinding binding_viewLoadingIndicator = ViewLoadingProgressBinding.bind(viewLoadingIndicator);

      id = R.id.view_offline_indicator;
      View viewOfflineIndicator = rootView.findViewById(id);
      if (viewOfflineIndicator == null) {
        break missingId;
      }
      ViewOfflineModeBinding binding_viewOfflineIndicator = ViewOfflineModeBinding.bind(viewOfflineIndicator);

      // Reached only when every lookup above returned non-null; a root that is not a
      // RelativeLayout fails this cast with ClassCastException rather than the missing-view
      // message.
      return new FragmentJoblistBinding((RelativeLayout) rootView, cbCity, cbDesc, cbId, cbState,
          cbTitle, etSearch, llCheckbox, llSearch, llSearchOption, recyclerView, rlSearch,
          swipeRefresh, tvCancel, tvChangeBtn, tvJobUpdate, tvNoItemFound, tvSelectedOpt,
          binding_viewLoadingIndicator, binding_viewOfflineIndicator);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
