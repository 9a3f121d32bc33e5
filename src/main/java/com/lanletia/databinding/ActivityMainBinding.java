/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a content LinearLayout, a
 * FrameLayout content area and a NavigationView. The inflate overloads build the tree and pass it
 * to bind. bind resolves each child by id, and if one is absent it fails with the name of the
 * first missing child.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.lanletia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout contentpage;

  /**
   * Same object as the root view; bind takes it from the root rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout contentpage,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameContent,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentpage = contentpage;
    this.drawerLayout = drawerLayout;
    this.frameContent = frameContent;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, so bind searches the right
    // tree; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, and id still holds that lookup's id for the error message.
    missingId: {
      id = R.id.contentpage;
      LinearLayout contentpage = rootView.findViewById(id);
      if (contentpage == null) {
        break missingId;
      }

      // The root itself is the drawer, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout's root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, contentpage, drawerLayout,
          frameContent, navView);
    }
    // Resolves the id to its resource name so the exception names the missing view, for example
    // the frame_content entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
