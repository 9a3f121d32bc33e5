/*
 * Wraps the menu_list layout: a LinearLayout root containing five social-media ImageViews, the
 * LinearLayout that groups them, a ProgressBar, a RecyclerView and a "check us" TextView. inflate
 * creates the tree and passes it to bind. bind resolves all nine children in declaration order and
 * builds an instance only when every one exists. Callers then reach each view through its field,
 * with no further lookups.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class MenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivIg;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivYoutube;

  /**
   * This view is looked up by its own ID, ll_social_media, rather than taken from the root.
   */
  @NonNull
  public final LinearLayout llSocialMedia;

  @NonNull
  public final ProgressBar pbMenu;

  @NonNull
  public final RecyclerView rvMenus;

  @NonNull
  public final TextView tvCheckUs;

  private MenuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFb,
      @NonNull ImageView ivIg, @NonNull ImageView ivLinkedIn, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivYoutube, @NonNull LinearLayout llSocialMedia,
      @NonNull ProgressBar pbMenu, @NonNull RecyclerView rvMenus, @NonNull TextView tvCheckUs) {
    this.rootView = rootView;
    this.ivFb = ivFb;
    this.ivIg = ivIg;
    this.ivLinkedIn = ivLinkedIn;
    this.ivTwitter = ivTwitter;
    this.ivYoutube = ivYoutube;
    this.llSocialMedia = llSocialMedia;
    this.pbMenu = pbMenu;
    this.rvMenus = rvMenus;
    this.tvCheckUs = tvCheckUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the menu_list root, which bind must cast to
    // LinearLayout; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.menu_list, parent, false);
    // When attachToParent is true, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so if both iv_fb and tv_check_us are absent, the exception names
    // iv_fb.
    missingId: {
      id = R.id.iv_fb;
      ImageView ivFb = rootView.findViewById(id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_ig;
      ImageView ivIg = rootView.findViewById(id);
      if (ivIg == null) {
        break missingId;
      }

      id = R.id.iv_linked_in;
      ImageView ivLinkedIn = rootView.findViewById(id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = rootView.findViewById(id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = rootView.findViewById(id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ll_social_media;
      LinearLayout llSocialMedia = rootView.findViewById(id);
      if (llSocialMedia == null) {
        break missingId;
      }

      id = R.id.pb_menu;
      ProgressBar pbMenu = rootView.findViewById(id);
      if (pbMenu == null) {
        break missingId;
      }

      // rvMenus is only located here; this class does not set its adapter or layout manager.
      id = R.id.rv_menus;
      RecyclerView rvMenus = rootView.findViewById(id);
      if (rvMenus == null) {
        break missingId;
      }

      id = R.id.tv_check_us;
      TextView tvCheckUs = rootView.findViewById(id);
      if (tvCheckUs == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is always reported before a root of the wrong
      // type.
      return new MenuListBinding((LinearLayout) rootView, ivFb, ivIg, ivLinkedIn, ivTwitter,
          ivYoutube, llSocialMedia, pbMenu, rvMenus, tvCheckUs);
    }
    // getResourceName turns the int ID into the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
