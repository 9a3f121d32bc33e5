/*
 * Inflates the item_menu row and holds its three images, two layouts, arrow container and three
 * text views. bind finds each child by id in a fixed order and throws naming the first one
 * missing; the view-holder layout is taken directly from the root, so it has no lookup. Only when
 * every lookup succeeds is the holder built.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivMenuImage;

  @NonNull
  public final LinearLayout llMenuTitle;

  @NonNull
  public final LinearLayout llViewHolder;

  @NonNull
  public final RelativeLayout rlArrows;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvUpdateNotif;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp, @NonNull ImageView ivMenuImage,
      @NonNull LinearLayout llMenuTitle, @NonNull LinearLayout llViewHolder,
      @NonNull RelativeLayout rlArrows, @NonNull TextView tvCounter, @NonNull TextView tvMenuName,
      @NonNull TextView tvUpdateNotif) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ivMenuImage = ivMenuImage;
    this.llMenuTitle = llMenuTitle;
    this.llViewHolder = llViewHolder;
    this.rlArrows = rlArrows;
    this.tvCounter = tvCounter;
    this.tvMenuName = tvMenuName;
    this.tvUpdateNotif = tvUpdateNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps inflate returning the row itself while still using the parent for
    // layout params; the row is added afterwards, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the first view not found and the
    // throw below reports it.
    missingId: {
      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = rootView.findViewById(id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_menu_image;
      ImageView ivMenuImage = rootView.findViewById(id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.ll_menu_title;
      LinearLayout llMenuTitle = rootView.findViewById(id);
      if (llMenuTitle == null) {
        break missingId;
      }

      // The root view itself is the view holder layout
      LinearLayout llViewHolder = (LinearLayout) rootView;

      // No break follows the root cast, so id still naming ll_menu_title there is never reported;
      // it is overwritten here.
      id = R.id.rl_arrows;
      RelativeLayout rlArrows = rootView.findViewById(id);
      if (rlArrows == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_update_notif;
      TextView tvUpdateNotif = rootView.findViewById(id);
      if (tvUpdateNotif == null) {
        break missingId;
      }

      // rootView and llViewHolder are the same object, so both fields share state; the cast throws
      // if the root is not a LinearLayout.
      return new ItemMenuBinding((LinearLayout) rootView, ivArrowDown, ivArrowUp, ivMenuImage,
          llMenuTitle, llViewHolder, rlArrows, tvCounter, tvMenuName, tvUpdateNotif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
