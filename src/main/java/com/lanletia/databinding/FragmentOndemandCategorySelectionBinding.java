/*
 * Declares the typed holder for the category selection layout. Unlike the plain bindings, it
 * carries a title variable, which FragmentOndemandCategorySelectionBindingImpl applies to the
 * toolbar. The static inflate and bind methods do no lookups themselves: they pass
 * R.layout.fragment_ondemand_category_selection and a binding component to ViewDataBinding, which
 * creates the concrete instance. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public abstract class FragmentOndemandCategorySelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Only stored here; setTitle is abstract so the subclass can mark it dirty and schedule a
   * rebind. getTitle returns the stored value even before a rebind has pushed it to the toolbar.
   */
  @Bindable
  protected String mTitle;

  protected FragmentOndemandCategorySelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView rvCategory,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvCategory = rvCategory;
    this.topAppBar = topAppBar;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives the layout id and attachToRoot as given, so attaching is decided
    // there rather than by an explicit addView.
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOndemandCategorySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOndemandCategorySelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOndemandCategorySelectionBinding>inflateInternal(inflater, R.layout.fragment_ondemand_category_selection, null, false, component);
  }

  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandCategorySelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class for this layout; the result
    // is cast to this abstract type.
    return (FragmentOndemandCategorySelectionBinding)bind(component, view, R.layout.fragment_ondemand_category_selection);
  }
}
