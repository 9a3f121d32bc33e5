/*
 * Maps the activity_web_view layout to typed fields. bind takes the root as a RelativeLayout and
 * exposes it twice, through getRoot and through the field LinearLayout1. It then finds four
 * required views by id and passes everything to the private constructor. inflate only creates the
 * tree and delegates to bind.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

/**
 * A view binding class for the layout resource {@code activity_web_view}.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast of the root.
   */
  @NonNull
  public final RelativeLayout LinearLayout1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LinearLayout1, @NonNull ImageView ivBack,
      @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before a missing id could be reported.
    missingId: {
      // The root layout itself is also exposed as a field.
      RelativeLayout LinearLayout1 = (RelativeLayout) rootView;

      // Lookups run in the order iv_back, ll_toolbar, progressbar, web_view; the first null breaks
      // out with id set to that lookup.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Assigned to android.webkit.WebView, so the view under web_view must be that class or a
      // subclass.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, LinearLayout1, ivBack,
          llToolbar, progressbar, webView);
    }
    // Builds the message from the failing id's resource name; none of the views found so far is
    // kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
