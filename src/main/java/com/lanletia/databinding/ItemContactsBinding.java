/*
 * Wraps the item_contacts layout, a LinearLayout root with one contact name text view. inflate
 * builds the tree and passes it to bind, which checks for that child and builds the holder.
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

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child.
   */
  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final TextView tvContactName;

  private ItemContactsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContacts,
      @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.llContacts = llContacts;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so the inflater takes layout parameters from
    // parent without adding the view. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup.
      LinearLayout llContacts = (LinearLayout) rootView;

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      return new ItemContactsBinding((LinearLayout) rootView, llContacts, tvContactName);
    }
    // Reached only when tv_contact_name is absent, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
