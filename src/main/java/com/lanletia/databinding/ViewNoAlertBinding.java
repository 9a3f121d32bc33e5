/*
 * Holds the root of the view_no_alert layout, a LinearLayout with no child views bound. inflate
 * builds the tree and optionally attaches it, and bind casts the root, so getRoot is the only way
 * to reach the layout through this holder.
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

public final class ViewNoAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ViewNoAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_no_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoAlertBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this null test and the LinearLayout cast,
    // which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNoAlertBinding((LinearLayout) rootView);
  }
}
