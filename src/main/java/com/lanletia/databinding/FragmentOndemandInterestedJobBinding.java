/*
 * Gives typed access to the fragment_ondemand_interested_job layout through ViewDataBinding, with
 * no view fields of its own. The inflate overloads call the library's inflateInternal, and the
 * bind overloads call its static bind, both with this layout id. The overloads without a component
 * fill in DataBindingUtil's default and delegate to the deprecated ones.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Abstract: callers get instances from the static factories, not from the constructor.
 */
public abstract class FragmentOndemandInterestedJobBinding extends ViewDataBinding {
  protected FragmentOndemandInterestedJobBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentOndemandInterestedJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so one overload holds the inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandInterestedJobBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOndemandInterestedJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_interested_job, root, attachToRoot, component);
  }

  public static FragmentOndemandInterestedJobBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandInterestedJobBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentOndemandInterestedJobBinding>inflateInternal(inflater, R.layout.fragment_ondemand_interested_job, null, false, component);
  }

  public static FragmentOndemandInterestedJobBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandInterestedJobBinding bind(View view, Object component) {
    // The cast succeeds only if the view was inflated from fragment_ondemand_interested_job.
    return (FragmentOndemandInterestedJobBinding)bind(component, view, R.layout.fragment_ondemand_interested_job);
  }
}
