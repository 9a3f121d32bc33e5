/*
 * Wraps the inflated fragment_wizard layout, whose root is a LinearLayout, in a typed holder. Both
 * inflate overloads end in bind, and bind can also take a view that already exists. getRoot and
 * fragmentWizardUniversalLayout both return that one root view, because the layout exposes no
 * other child.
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

public final class FragmentWizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentWizardUniversalLayout;

  private FragmentWizardBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters for the root without
    // attaching it. Attaching happens below only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the named layout, so a root that is not a LinearLayout fails here with a
    // ClassCastException.
    LinearLayout fragmentWizardUniversalLayout = (LinearLayout) rootView;

    return new FragmentWizardBinding((LinearLayout) rootView, fragmentWizardUniversalLayout);
  }
}
