/*
 * Binds helper_add_keywords, whose ConstraintLayout root is exposed as clAddKeywordHelper, to a
 * holder that also carries a required LinearLayout and a TextView. The inflate overloads load the
 * layout and delegate to bind. bind walks the children in order and fails on the first one absent,
 * so a holder never carries a null view.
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

public final class HelperAddKeywordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddKeywordHelper;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView12;

  private HelperAddKeywordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddKeywordHelper, @NonNull LinearLayout linearLayout4,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.clAddKeywordHelper = clAddKeywordHelper;
    this.linearLayout4 = linearLayout4;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperAddKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperAddKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters from that
    // parent. The optional addView below then attaches it only once.
    View root = inflater.inflate(R.layout.helper_add_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperAddKeywordsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is reported.
    int id;
    // A break from this block skips the constructor and falls through to building the error
    // message from the current id.
    missingId: {
      // The root must be a ConstraintLayout. Any other type throws a ClassCastException before any
      // lookup runs.
      ConstraintLayout clAddKeywordHelper = (ConstraintLayout) rootView;
      id = R.id.linearLayout4;
      // A null result means no view with this id exists in the tree, which happens when the layout
      // file drops or renames it.
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }
      id = R.id.textView12;
      // Looked up second, so it is reported only if linearLayout4 was found.
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }
      return new HelperAddKeywordsBinding((ConstraintLayout) rootView, clAddKeywordHelper,
          linearLayout4, textView12);
    }
    // For example, a missing textView12 yields a message ending in the resource name of
    // R.id.textView12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
