/*
 * Binds the activity_wizard layout, which holds a ViewPager2, a TabLayout and two RobotoTextView
 * views. bind looks up these four by id, and the private constructor stores them with the root
 * cast to RelativeLayout. inflate creates the tree and defers to bind, and any missing id ends in
 * a NullPointerException naming it rather than in a partly filled binding.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanletia.R;
import com.lanletia.font.RobotoTextView;

/**
 * A view binding class for the layout resource {@code activity_wizard}.
 */
public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RobotoTextView, so bind's assignment requires the view under
   * activity_wizard_universal_next to be of that class.
   */
  @NonNull
  public final RobotoTextView activityWizardUniversalNext;

  /**
   * Only the ViewPager2 widget is stored; nothing here connects it to tabLayout or gives it an
   * adapter, so the caller has to do both.
   */
  @NonNull
  public final ViewPager2 activityWizardUniversalPager;

  @NonNull
  public final RobotoTextView activityWizardUniversalPrevious;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoTextView activityWizardUniversalNext,
      @NonNull ViewPager2 activityWizardUniversalPager,
      @NonNull RobotoTextView activityWizardUniversalPrevious, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.activityWizardUniversalNext = activityWizardUniversalNext;
    this.activityWizardUniversalPager = activityWizardUniversalPager;
    this.activityWizardUniversalPrevious = activityWizardUniversalPrevious;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order; a failure at the pager, for example, leaves id equal to
    // R.id.activity_wizard_universal_pager and skips the previous and tab_layout lookups.
    missingId: {
      id = R.id.activity_wizard_universal_next;
      RobotoTextView activityWizardUniversalNext = rootView.findViewById(id);
      if (activityWizardUniversalNext == null) {
        break missingId;
      }

      id = R.id.activity_wizard_universal_pager;
      ViewPager2 activityWizardUniversalPager = rootView.findViewById(id);
      if (activityWizardUniversalPager == null) {
        break missingId;
      }

      id = R.id.activity_wizard_universal_previous;
      RobotoTextView activityWizardUniversalPrevious = rootView.findViewById(id);
      if (activityWizardUniversalPrevious == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new ActivityWizardBinding((RelativeLayout) rootView, activityWizardUniversalNext,
          activityWizardUniversalPager, activityWizardUniversalPrevious, tabLayout);
    }
    // getResourceName maps the saved id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
