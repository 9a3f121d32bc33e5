/*
 * Gives typed access to the fragment_ondemand_dashboard layout, exposing its bottom navigation bar
 * and the fragment container view. The constructor only stores the two views it receives, while
 * the static inflate and bind overloads hand the layout id to the data binding library, which
 * finds the views and calls it. Overloads without a component argument fill in DataBindingUtil's
 * default component and forward to the deprecated ones, which do the actual work.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanletia.R;

public abstract class FragmentOndemandDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView navHostOndemandDashboard;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; both view arguments are annotated non-null
   * and are stored as given.
   */
  protected FragmentOndemandDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavigationView bottomNavigation,
      FragmentContainerView navHostOndemandDashboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.navHostOndemandDashboard = navHostOndemandDashboard;
  }

  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflated layout take its layout parameters from it, even when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentOndemandDashboardBinding>inflateInternal(inflater, R.layout.fragment_ondemand_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOndemandDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's parent-dependent layout attributes are not applied, and the view
    // comes back unattached.
    return ViewDataBinding.<FragmentOndemandDashboardBinding>inflateInternal(inflater, R.layout.fragment_ondemand_dashboard, null, false, component);
  }

  public static FragmentOndemandDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; it must come from fragment_ondemand_dashboard, or the
    // cast to this type fails.
    return (FragmentOndemandDashboardBinding)bind(component, view, R.layout.fragment_ondemand_dashboard);
  }
}
