package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletia.R;

/**
 * Base class for the data binding of "layout/item_ondemand_category.xml", with a
 * "category" variable of type String.
 */
public abstract class ItemOndemandCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView11;

  /**
   * The variable set through {@link #setCategory} and read through {@link #getCategory}.
   */
  @Nullable
  @Bindable
  protected String mCategory;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected ItemOndemandCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCategory, ImageView imageView4, TextView textView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCategory = clCategory;
    this.imageView4 = imageView4;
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
    // Returns the stored value only; it does not trigger or wait for a rebind.
    return mCategory;
  }

  @NonNull
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_ondemand_category and returns its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ItemOndemandCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOndemandCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so root layout params from the XML are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ItemOndemandCategoryBinding>inflateInternal(inflater, R.layout.item_ondemand_category, null, false, component);
  }

  public static ItemOndemandCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOndemandCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_ondemand_category; a view from another layout does not
    // produce this binding.
    return (ItemOndemandCategoryBinding)bind(component, view, R.layout.item_ondemand_category);
  }
}
