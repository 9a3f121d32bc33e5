/*
 * Gives typed access to the fragment_ondemand_current_job layout through the data binding
 * library's ViewDataBinding. It declares no view fields of its own, so callers get only what
 * ViewDataBinding offers, such as the root view. Every inflate and bind overload ends in one of
 * two library calls, inflateInternal or the static bind, and both are keyed by the same layout id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Abstract, so instances come from the static factories below, which return whatever object the
 * library builds for this layout.
 */
public abstract class FragmentOndemandCurrentJobBinding extends ViewDataBinding {
  protected FragmentOndemandCurrentJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentOndemandCurrentJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCurrentJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOndemandCurrentJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_current_job, root, attachToRoot, component);
  }

  public static FragmentOndemandCurrentJobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCurrentJobBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the root detached, and the caller must add it
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentOndemandCurrentJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_current_job, null, false, component);
  }

  public static FragmentOndemandCurrentJobBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCurrentJobBinding bind(View view, Object component) {
    // The layout id tells the library which binding to create; the cast holds only for a view
    // inflated from fragment_ondemand_current_job.
    return (FragmentOndemandCurrentJobBinding)bind(component, view, R.layout.fragment_ondemand_current_job);
  }
}
