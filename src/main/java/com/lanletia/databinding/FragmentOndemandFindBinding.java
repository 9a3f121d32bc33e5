/*
 * Gives typed access to the fragment_ondemand_find layout, exposing a Material outlined text field
 * and a RecyclerView. Instances come from the static inflate and bind overloads, which pass the
 * layout id to the data binding library; the library finds the two views and hands them to the
 * constructor. The inflate forms differ only in whether a parent and an attach flag are forwarded.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

public abstract class FragmentOndemandFindBinding extends ViewDataBinding {
  /**
   * TextInputLayout is a container, and the editable field is its child, reached with
   * getEditText().
   */
  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final RecyclerView rvJobs;

  protected FragmentOndemandFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout outlinedTextField, RecyclerView rvJobs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlinedTextField = outlinedTextField;
    this.rvJobs = rvJobs;
  }

  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOndemandFindBinding>inflateInternal(inflater, R.layout.fragment_ondemand_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOndemandFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, and the attach flag is false.
    return ViewDataBinding.<FragmentOndemandFindBinding>inflateInternal(inflater, R.layout.fragment_ondemand_find, null, false, component);
  }

  public static FragmentOndemandFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_ondemand_find, or the library's result will not cast
    // to this type.
    return (FragmentOndemandFindBinding)bind(component, view, R.layout.fragment_ondemand_find);
  }
}
