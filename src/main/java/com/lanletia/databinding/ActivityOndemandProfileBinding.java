/*
 * Declares the data-binding type for the activity_ondemand_profile screen. It exposes name, email
 * and rate inputs, location controls, job category, certification and qualification lists, a
 * toolbar and a progress bar. Unlike the plain view bindings, it extends ViewDataBinding: a
 * concrete subclass supplies the views found in the tree, while these static methods route
 * inflation and binding through the data-binding library. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent to the deprecated overloads that take one.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the object returned by inflate and bind is a layout-specific subclass chosen by
 * the data-binding library from the layout id; each field is final and set once by the
 * constructor.
 */
public abstract class ActivityOndemandProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ConstraintLayout clAddCertification;

  @NonNull
  public final ConstraintLayout clJobCategory;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etRate;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputFirstName;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final TextInputLayout inputRate;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llQualification;

  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCertification;

  @NonNull
  public final RecyclerView rvJobCategory;

  @NonNull
  public final RecyclerView rvQualifications;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCertifications;

  @NonNull
  public final TextView tvDesiredHourlyRate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQualifications;

  /**
   * Views arrive already found and cast by the subclass, in exactly this parameter order;
   * _localFieldCount is the number of observable fields to track, and the shown subclass passes 0.
   */
  protected ActivityOndemandProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button btnLocation,
      CircleImageView circleImageView, ConstraintLayout clAddCertification,
      ConstraintLayout clJobCategory, TextInputEditText etEmail, TextInputEditText etFirstName,
      TextInputEditText etLastName, TextInputEditText etRate, TextInputLayout inputEmail,
      TextInputLayout inputFirstName, TextInputLayout inputLastName, TextInputLayout inputRate,
      LinearLayout llCategory, LinearLayout llCertification, LinearLayout llQualification,
      NestedScrollView parentView, ProgressBar progressBar, RecyclerView rvCertification,
      RecyclerView rvJobCategory, RecyclerView rvQualifications, TextView textView10,
      MaterialToolbar topAppBar, TextView tvCategories, TextView tvCertifications,
      TextView tvDesiredHourlyRate, TextView tvLocation, TextView tvQualifications) {
    // super must run first; it stores the binding component and root and sets up tracking for
    // _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnLocation = btnLocation;
    this.circleImageView = circleImageView;
    this.clAddCertification = clAddCertification;
    this.clJobCategory = clJobCategory;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etRate = etRate;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputRate = inputRate;
    this.llCategory = llCategory;
    this.llCertification = llCertification;
    this.llQualification = llQualification;
    this.parentView = parentView;
    this.progressBar = progressBar;
    this.rvCertification = rvCertification;
    this.rvJobCategory = rvJobCategory;
    this.rvQualifications = rvQualifications;
    this.textView10 = textView10;
    this.topAppBar = topAppBar;
    this.tvCategories = tvCategories;
    this.tvCertifications = tvCertifications;
    this.tvDesiredHourlyRate = tvDesiredHourlyRate;
    this.tvLocation = tvLocation;
    this.tvQualifications = tvQualifications;
  }

  @NonNull
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ondemand_profile, and the layout id selects which binding
    // object the library builds for the new tree.
    return ViewDataBinding.<ActivityOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_ondemand_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant delegates with the default component and ends in a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOndemandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is created detached and the caller adds getRoot
    // where it is needed.
    return ViewDataBinding.<ActivityOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_ondemand_profile, null, false, component);
  }

  /**
   * Binds an existing view tree, for example one already set with setContentView, using the
   * default component.
   */
  public static ActivityOndemandProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOndemandProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind obtains the binding for this view and layout id; the cast assumes that
    // this layout maps to this type.
    return (ActivityOndemandProfileBinding)bind(component, view, R.layout.activity_ondemand_profile);
  }
}
