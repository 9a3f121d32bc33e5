/*
 * Binds the onboarding layout: a LinearLayout root holding a toolbar, a title and description, a
 * progress bar with its text, and a RecyclerView. inflate builds the tree from
 * R.layout.fragment_onboarding and calls bind. bind checks the five child ids in order and builds
 * the holder. llParent is not looked up like the other fields: it is the root itself, so llParent
 * and getRoot return the same object.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOnboarding;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOnboarding, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.progressBar = progressBar;
    this.rvOnboarding = rvOnboarding;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the parent layout.
      LinearLayout llParent = (LinearLayout) rootView;

      // The cast above happens before any id is assigned and outside any null check. A root that
      // is not a LinearLayout therefore fails there with ClassCastException, never reaching the
      // missing-view message, and the same cast in the return cannot fail later.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_onboarding;
      RecyclerView rvOnboarding = rootView.findViewById(id);
      if (rvOnboarding == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two arguments are the same reference, so rootView and llParent always point at
      // one view.
      return new FragmentOnboardingBinding((LinearLayout) rootView, llParent, progressBar,
          rvOnboarding, toolbar, tvDesc, tvProgress, tvTitle);
    }
    // id names the first lookup that returned null, in the order progress_bar, rv_onboarding,
    // toolbar, tv_desc, tv_progress, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
