/*
 * Binds the language settings layout, whose root is a LinearLayout, to its two text views
 * tvEnglish and tvSpanish. inflate creates the tree from R.layout.fragment_language_settings and
 * passes the root to bind, which finds both children by id and builds the holder.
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

public final class FragmentLanguageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvSpanish;

  private FragmentLanguageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnglish, @NonNull TextView tvSpanish) {
    this.rootView = rootView;
    this.tvEnglish = tvEnglish;
    this.tvSpanish = tvSpanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding bind(@NonNull View rootView) {
    int id;
    // tv_english is checked before tv_spanish, so if both are absent the message names tv_english;
    // the later cast to LinearLayout throws ClassCastException for any other root type.
    missingId: {
      id = R.id.tv_english;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tv_spanish;
      TextView tvSpanish = rootView.findViewById(id);
      if (tvSpanish == null) {
        break missingId;
      }

      return new FragmentLanguageSettingsBinding((LinearLayout) rootView, tvEnglish, tvSpanish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
