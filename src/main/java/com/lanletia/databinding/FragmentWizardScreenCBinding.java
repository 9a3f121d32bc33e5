/*
 * Binds the fragment_wizard_screen_c layout, a LinearLayout root that must hold an image view and
 * a text view. The inflate overloads load the layout and hand it to bind. bind casts the root,
 * looks up each child by id in a fixed order, and either builds the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentWizardScreenCBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentWizardUniversalLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  private FragmentWizardScreenCBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentWizardUniversalLayout, @NonNull ImageView imageView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fragmentWizardUniversalLayout = fragmentWizardUniversalLayout;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardScreenCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardScreenCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done separately, so bind
    // always sees the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_wizard_screen_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardScreenCBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Only a full set of
    // views reaches the return.
    missingId: {
      LinearLayout fragmentWizardUniversalLayout = (LinearLayout) rootView;
      id = R.id.imageView2;
      // findViewById searches the root and all of its descendants, so the image may sit at any
      // depth in the layout.
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }
      // textView is checked only after imageView2 is found, so if both are absent, the message
      // names imageView2.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }
      return new FragmentWizardScreenCBinding((LinearLayout) rootView,
          fragmentWizardUniversalLayout, imageView2, textView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, which gives
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
