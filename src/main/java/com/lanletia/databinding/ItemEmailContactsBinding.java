/*
 * Wraps the item_email_contacts layout, whose LinearLayout root holds a contact name text view.
 * inflate creates the tree and passes it to bind, which looks up that child and builds the holder,
 * or throws if it is absent.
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

public final class ItemEmailContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, cast from rootView in bind.
   */
  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final TextView tvContactName;

  private ItemEmailContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContacts, @NonNull TextView tvContactName) {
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
  public static ItemEmailContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout parameters, then adds the view
    // when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_email_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before the lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llContacts = (LinearLayout) rootView;

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      return new ItemEmailContactsBinding((LinearLayout) rootView, llContacts, tvContactName);
    }
    // Only tv_contact_name can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
