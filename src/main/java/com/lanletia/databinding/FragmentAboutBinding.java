/*
 * Gives typed access to the views of the fragment_about layout: a progress bar and a web view
 * under a LinearLayout root, which is also exposed as the field LinearLayout1. inflate creates the
 * tree, attaches it when asked, and passes it to bind. bind finds the two children by ID and
 * either returns a complete instance or throws an exception that names the first missing ID.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * finding it by ID.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ProgressBar pbData;

  @NonNull
  public final WebView webViewAbout;

  private FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull ProgressBar pbData,
      @NonNull WebView webViewAbout) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.pbData = pbData;
    this.webViewAbout = webViewAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by the next step when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check can run.
      LinearLayout LinearLayout1 = (LinearLayout) rootView;
      // Only pbData and webViewAbout are looked up; if pbData is missing, id is R.id.pbData at the
      // break and webViewAbout is never tried.
      id = R.id.pbData;
      ProgressBar pbData = rootView.findViewById(id);
      if (pbData == null) {
        break missingId;
      }

      id = R.id.webViewAbout;
      WebView webViewAbout = rootView.findViewById(id);
      if (webViewAbout == null) {
        break missingId;
      }

      // The same root appears twice here, as rootView and as LinearLayout1, so getRoot() and
      // LinearLayout1 return the same view.
      return new FragmentAboutBinding((LinearLayout) rootView, LinearLayout1, pbData, webViewAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
