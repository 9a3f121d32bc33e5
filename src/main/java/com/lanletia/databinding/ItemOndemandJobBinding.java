/*
 * Abstract binding for the item_ondemand_job layout: it exposes a button, a card and four text
 * views and declares no bindable variables. The static inflate methods create the view tree from
 * that layout, with or without a parent, while bind wraps a view already inflated from it.
 * Overloads without a component use the default set on DataBindingUtil.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * Base class for the data binding of "layout/item_ondemand_job.xml".
 */
public abstract class ItemOndemandJobBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnViewJob;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextView tvJobDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding, which tracks that many observable fields for
   * the subclass.
   */
  protected ItemOndemandJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnViewJob, MaterialCardView parentCard, TextView tvJobDesc,
      TextView tvLocation, TextView tvRate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewJob = btnViewJob;
    this.parentCard = parentCard;
    this.tvJobDesc = tvJobDesc;
    this.tvLocation = tvLocation;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ondemand_job into root, attaching only when attachToRoot is
    // true, and returns the binding typed to this class.
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout is inflated without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach keep the inflated layout standalone.
    return ViewDataBinding.<ItemOndemandJobBinding>inflateInternal(inflater, R.layout.item_ondemand_job, null, false, component);
  }

  public static ItemOndemandJobBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandJobBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for this view; the result is cast
    // to this class.
    return (ItemOndemandJobBinding)bind(component, view, R.layout.item_ondemand_job);
  }
}
