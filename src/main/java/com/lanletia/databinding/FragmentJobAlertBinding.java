/*
 * Wraps fragment_job_alert and exposes an EditText, a RecyclerView and two included sub-layouts,
 * each of the latter held in its own binding type. bind finds each id under the RelativeLayout
 * root. For the two included views it passes the found view to that type's bind, so the nested
 * holders are built before this one. Any failed lookup leaves id on the failing entry and ends in
 * a NullPointerException naming it.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentJobAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddAlert;

  @NonNull
  public final RecyclerView rvAlertList;

  /**
   * Holds a nested binding rather than a view. It is built from the view found under id
   * view_loading.
   */
  @NonNull
  public final ViewAlertLoadingBinding viewLoading;

  @NonNull
  public final ViewNoAlertBinding viewNoAlert;

  private FragmentJobAlertBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddAlert,
      @NonNull RecyclerView rvAlertList, @NonNull ViewAlertLoadingBinding viewLoading,
      @NonNull ViewNoAlertBinding viewNoAlert) {
    this.rootView = rootView;
    this.etAddAlert = etAddAlert;
    this.rvAlertList = rvAlertList;
    this.viewLoading = viewLoading;
    this.viewNoAlert = viewNoAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_job_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_add_alert;
      EditText etAddAlert = rootView.findViewById(id);
      if (etAddAlert == null) {
        break missingId;
      }

      id = R.id.rv_alert_list;
      RecyclerView rvAlertList = rootView.findViewById(id);
      if (rvAlertList == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; how it is typed is
      // left to ViewAlertLoadingBinding.bind.
      id = R.id.view_loading;
      View viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a non-null view. Nothing
      // here catches what it throws, so a failure in it also ends this bind.
      ViewAlertLoadingBinding binding_viewLoading = ViewAlertLoadingBinding.bind(viewLoading);

      id = R.id.view_no_alert;
      View viewNoAlert = rootView.findViewById(id);
      if (viewNoAlert == null) {
        break missingId;
      }
      // The same pattern as view_loading, run after it, so a missing view_no_alert is reported
      // only once everything before it has been found and bound.
      ViewNoAlertBinding binding_viewNoAlert = ViewNoAlertBinding.bind(viewNoAlert);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentJobAlertBinding((RelativeLayout) rootView, etAddAlert, rvAlertList,
          binding_viewLoading, binding_viewNoAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
