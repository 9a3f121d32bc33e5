/*
 * Binds the contacts dialog layout: a RelativeLayout root with a close ImageView and a
 * RecyclerView for contact emails. Bind finds iv_close and then rv_contacts_email, and builds the
 * binding only when both are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * Dialog contacts layout binding.
 */
public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContactsEmail;

  private DialogContactsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvContactsEmail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContactsEmail = rvContactsEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only shapes its layout params until the optional
    // addView.
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the break skips the constructor and falls through to the throw below,
    // with id still set to that lookup's id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_contacts_email;
      RecyclerView rvContactsEmail = rootView.findViewById(id);
      if (rvContactsEmail == null) {
        break missingId;
      }

      return new DialogContactsBinding((RelativeLayout) rootView, ivClose, rvContactsEmail);
    }
    // GetResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
