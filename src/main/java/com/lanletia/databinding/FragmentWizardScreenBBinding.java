/*
 * Holds the fragment_wizard_screen_b layout, a lone LinearLayout root that serves as both getRoot
 * and fragmentWizardUniversalLayout. The inflate overloads load the layout and then go through
 * bind, which checks for null and casts the root, and does no child lookups because none are
 * exposed.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentWizardScreenBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentWizardUniversalLayout;

  private FragmentWizardScreenBBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentWizardUniversalLayout) {
    this.rootView = rootView;
    this.fragmentWizardUniversalLayout = fragmentWizardUniversalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardScreenBBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, so the caller must size
    // it when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardScreenBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attaching in this method's hands. A true attachToParent with a null
    // parent would reach addView on null.
    View root = inflater.inflate(R.layout.fragment_wizard_screen_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardScreenBBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout ends in a ClassCastException here.
    LinearLayout fragmentWizardUniversalLayout = (LinearLayout) rootView;

    return new FragmentWizardScreenBBinding((LinearLayout) rootView, fragmentWizardUniversalLayout);
  }
}
