/*
 * Gives typed access to the views of the dialog_onboarding_select_file layout: a ConstraintLayout
 * root, two LinearLayout children and one text view. Inflating routes through bind, which looks
 * the children up by ID in a fixed order and stops at the first one missing. An instance exists
 * only when all three children were found, so no field is ever null.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogOnboardingSelectFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final TextView textView5;

  private DialogOnboardingSelectFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBrowse, @NonNull LinearLayout llTakePhoto,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.llBrowse = llBrowse;
    this.llTakePhoto = llTakePhoto;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached in every case, so bind always runs on the same kind of tree;
    // a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.dialog_onboarding_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingSelectFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in the order ll_browse, ll_take_photo, textView5, so when ll_browse and
    // textView5 are both absent, only ll_browse appears in the error.
    missingId: {
      id = R.id.ll_browse;
      LinearLayout llBrowse = rootView.findViewById(id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is some
      // other view type.
      return new DialogOnboardingSelectFileBinding((ConstraintLayout) rootView, llBrowse,
          llTakePhoto, textView5);
    }
    // getResourceName turns the numeric ID kept in id into its full resource name, in the form
    // package:type/entry, so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
