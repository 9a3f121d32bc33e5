/*
 * Wraps the item_edit_alert layout, a LinearLayout root with a remove checkbox and a title text
 * view. inflate builds the tree and calls bind, which finds both children by id or throws naming
 * the one not found.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemEditAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRemove;

  @NonNull
  public final TextView title;

  private ItemEditAlertBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRemove,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cbRemove = cbRemove;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the view while still using parent for layout
    // parameters. attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAlertBinding bind(@NonNull View rootView) {
    int id;
    // cb_remove is checked before title, so if both are absent the message names cb_remove.
    missingId: {
      id = R.id.cb_remove;
      CheckBox cbRemove = rootView.findViewById(id);
      if (cbRemove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException.
      return new ItemEditAlertBinding((LinearLayout) rootView, cbRemove, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
