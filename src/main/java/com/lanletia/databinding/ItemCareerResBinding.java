/*
 * Binds the item_career_res layout to an object whose root is a MaterialRippleLayout from the
 * materialripple library, holding three icons, two containers and three labels. inflate creates
 * the tree and calls bind, and bind can also be used on a row view that already exists. Each id is
 * searched for under the root in turn, and the first that is missing stops the process with a
 * NullPointerException naming it.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.lanletia.R;

public final class ItemCareerResBinding implements ViewBinding {
  /**
   * Typed as the ripple layout, so bind casts the root to it, and any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageView ivHandbookIcon;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final LinearLayout llContents;

  /**
   * The declared type, not the ll prefix, decides the check. The view with id ll_contents_arrow
   * must be a RelativeLayout, or assigning the lookup result throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContentsArrow;

  @NonNull
  public final TextView tvHandbookDate;

  @NonNull
  public final TextView tvPdfDesc;

  @NonNull
  public final TextView tvPdfTitle;

  private ItemCareerResBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageView ivHandbookIcon, @NonNull ImageView ivImageIcon,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llContents,
      @NonNull RelativeLayout llContentsArrow, @NonNull TextView tvHandbookDate,
      @NonNull TextView tvPdfDesc, @NonNull TextView tvPdfTitle) {
    this.rootView = rootView;
    this.ivHandbookIcon = ivHandbookIcon;
    this.ivImageIcon = ivImageIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.llContents = llContents;
    this.llContentsArrow = llContentsArrow;
    this.tvHandbookDate = tvHandbookDate;
    this.tvPdfDesc = tvPdfDesc;
    this.tvPdfTitle = tvPdfTitle;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerResBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the ripple root is returned detached, and its layout_ attributes are
    // ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root suitable LayoutParams, and false keeps the return value as the
    // ripple root for bind.
    View root = inflater.inflate(R.layout.item_career_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerResBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw after this block, leaving id on the view that was
    // not found.
    missingId: {
      id = R.id.iv_handbook_icon;
      ImageView ivHandbookIcon = rootView.findViewById(id);
      if (ivHandbookIcon == null) {
        break missingId;
      }

      id = R.id.iv_image_icon;
      ImageView ivImageIcon = rootView.findViewById(id);
      if (ivImageIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.ll_contents;
      LinearLayout llContents = rootView.findViewById(id);
      if (llContents == null) {
        break missingId;
      }

      // Unlike the other lookups, a view found under this id that is not a RelativeLayout fails
      // with a ClassCastException rather than the missing-view exception.
      id = R.id.ll_contents_arrow;
      RelativeLayout llContentsArrow = rootView.findViewById(id);
      if (llContentsArrow == null) {
        break missingId;
      }

      id = R.id.tv_handbook_date;
      TextView tvHandbookDate = rootView.findViewById(id);
      if (tvHandbookDate == null) {
        break missingId;
      }

      id = R.id.tv_pdf_desc;
      TextView tvPdfDesc = rootView.findViewById(id);
      if (tvPdfDesc == null) {
        break missingId;
      }

      id = R.id.tv_pdf_title;
      TextView tvPdfTitle = rootView.findViewById(id);
      if (tvPdfTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, which the constructor's NonNull parameters
      // depend on.
      return new ItemCareerResBinding((MaterialRippleLayout) rootView, ivHandbookIcon, ivImageIcon,
          ivVideoIcon, llContents, llContentsArrow, tvHandbookDate, tvPdfDesc, tvPdfTitle);
    }
    // For example, if only tv_pdf_title is absent, seven lookups pass and the message ends in
    // id/tv_pdf_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
