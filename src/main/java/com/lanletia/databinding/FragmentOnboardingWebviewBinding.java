/*
 * Binds the onboarding web page layout to a WebView, a refresh icon, a progress bar and a done
 * text view under a LinearLayout root. inflate builds the tree from
 * R.layout.fragment_onboarding_webview and hands the root to bind. bind finds iv_refresh,
 * progress_bar, tv_done and web_view in that order and passes all four to the private constructor.
 * If any is absent, it throws with the resource name of the first one missing.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentOnboardingWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final WebView webView;

  private FragmentOnboardingWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull ProgressBar progressBar, @NonNull TextView tvDone,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.progressBar = progressBar;
    this.tvDone = tvDone;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the explicit addView below attaches, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_onboarding_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException rather
      // than the missing-view message.
      return new FragmentOnboardingWebviewBinding((LinearLayout) rootView, ivRefresh, progressBar,
          tvDone, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
