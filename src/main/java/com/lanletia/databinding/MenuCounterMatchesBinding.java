/*
 * Wraps the menu_counter_matches layout, a LinearLayout root holding one TextView,
 * matches_counter. inflate produces the tree, and bind resolves the counter once. It returns an
 * instance whose fields never change, or throws when the counter is absent.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class MenuCounterMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchesCounter;

  private MenuCounterMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchesCounter) {
    this.rootView = rootView;
    this.matchesCounter = matchesCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the root of this layout rather than
    // parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.menu_counter_matches, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterMatchesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.matches_counter;
      TextView matchesCounter = rootView.findViewById(id);
      if (matchesCounter == null) {
        break missingId;
      }

      // A ClassCastException results if the layout root is any ViewGroup type other than
      // LinearLayout.
      return new MenuCounterMatchesBinding((LinearLayout) rootView, matchesCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
