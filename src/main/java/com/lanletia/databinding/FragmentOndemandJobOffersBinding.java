/*
 * Binds the fragment_ondemand_job_offers layout through ViewDataBinding, with no view fields, so
 * the root view is the main thing it exposes. Its inflate overloads delegate to the library's
 * inflateInternal and its bind overloads to the library's static bind, all with this layout id.
 * The component-free overloads add DataBindingUtil's default component and forward to the
 * deprecated variants.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Abstract, so the static factories below are the way to obtain one.
 */
public abstract class FragmentOndemandJobOffersBinding extends ViewDataBinding {
  protected FragmentOndemandJobOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentOndemandJobOffersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the deprecated overload carries the actual call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandJobOffersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOndemandJobOffersBinding>inflateInternal(inflater, R.layout.fragment_ondemand_job_offers, root, attachToRoot, component);
  }

  public static FragmentOndemandJobOffersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandJobOffersBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false flag leave the inflated root detached.
    return ViewDataBinding.<FragmentOndemandJobOffersBinding>inflateInternal(inflater, R.layout.fragment_ondemand_job_offers, null, false, component);
  }

  public static FragmentOndemandJobOffersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandJobOffersBinding bind(View view, Object component) {
    // Fails on the cast unless the view came from fragment_ondemand_job_offers.
    return (FragmentOndemandJobOffersBinding)bind(component, view, R.layout.fragment_ondemand_job_offers);
  }
}
