/*
 * Abstract binding for the item_ondemand_certification_qualification layout: it holds a constraint
 * layout and a text view, and a bindable category string that subclasses set through setCategory.
 * The static inflate and bind methods either take the default binding component or accept one
 * explicitly, and all of them resolve through ViewDataBinding against this one layout.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Base class for the data binding of "layout/item_ondemand_certification_qualification.xml",
 * with a "category" variable of type String.
 */
public abstract class ItemOndemandCertificationQualificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final TextView textView11;

  /**
   * The variable set through {@link #setCategory} and read through {@link #getCategory}.
   */
  @Nullable
  @Bindable
  protected String mCategory;

  /**
   * _localFieldCount is handed to ViewDataBinding, which tracks that many observable fields for
   * the subclass.
   */
  protected ItemOndemandCertificationQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCategory, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategory = clCategory;
    this.textView11 = textView11;
  }

  /**
   * Sets the variable {@code category} in this view to {@code value}.
   *
   * @param value The value {@link String} to assign to {@code category}
   */
  public abstract void setCategory(@Nullable String value);

  /**
   * Returns the value of the variable {@code category} in this view.
   */
  @Nullable
  public String getCategory() {
    // mCategory stays null until something assigns it.
    return mCategory;
  }

  @NonNull
  public static ItemOndemandCertificationQualificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCertificationQualificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<ItemOndemandCertificationQualificationBinding>inflateInternal(inflater, R.layout.item_ondemand_certification_qualification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandCertificationQualificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated with no container params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCertificationQualificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the layout is inflated standalone and never added to a parent.
    return ViewDataBinding.<ItemOndemandCertificationQualificationBinding>inflateInternal(inflater, R.layout.item_ondemand_certification_qualification, null, false, component);
  }

  public static ItemOndemandCertificationQualificationBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandCertificationQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for this view; the result is
    // cast to this class.
    return (ItemOndemandCertificationQualificationBinding)bind(component, view, R.layout.item_ondemand_certification_qualification);
  }
}
