/*
 * Wraps the view_item_not_found layout, whose only bound view is its RelativeLayout root. inflate
 * builds the tree and optionally attaches it to a parent, bind casts the root into a holder, and
 * getRoot returns that root.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ViewItemNotFoundBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ViewItemNotFoundBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemNotFoundBinding bind(@NonNull View rootView) {
    // No child lookups happen, so a null root is the only case checked here; a root that is not a
    // RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemNotFoundBinding((RelativeLayout) rootView);
  }
}
