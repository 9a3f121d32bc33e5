/*
 * Gives typed access to the views of the test_layout layout: a MaterialRippleLayout root and nine
 * required children. The inflate overloads build the tree and pass it to bind. bind checks each
 * child id in a fixed order, remembers the id it is currently trying, and throws a
 * NullPointerException naming the first id it cannot find. Once all nine are found, it casts the
 * root and stores every view in a final field.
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

public final class TestLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final ImageView ivAnnouncementIcon;

  @NonNull
  public final RelativeLayout latUpdatedLayout;

  @NonNull
  public final LinearLayout llScheduleHolder;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvScheduleDetails;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvUpdated;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private TestLayoutBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull RelativeLayout fileLayout, @NonNull ImageView ivAnnouncementIcon,
      @NonNull RelativeLayout latUpdatedLayout, @NonNull LinearLayout llScheduleHolder,
      @NonNull TextView tvEffectiveDate, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvScheduleDetails, @NonNull TextView tvScheduleTitle,
      @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.fileLayout = fileLayout;
    this.ivAnnouncementIcon = ivAnnouncementIcon;
    this.latUpdatedLayout = latUpdatedLayout;
    this.llScheduleHolder = llScheduleHolder;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvLastUpdated = tvLastUpdated;
    this.tvScheduleDetails = tvScheduleDetails;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the layout params,
    // and the attach step below is controlled by attachToParent.
    View root = inflater.inflate(R.layout.test_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when control leaves the block through a break, id is
    // the id of the missing view.
    missingId: {
      id = R.id.file_layout;
      RelativeLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.iv_announcement_icon;
      ImageView ivAnnouncementIcon = rootView.findViewById(id);
      if (ivAnnouncementIcon == null) {
        break missingId;
      }

      id = R.id.lat_updated_layout;
      RelativeLayout latUpdatedLayout = rootView.findViewById(id);
      if (latUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.ll_schedule_holder;
      LinearLayout llScheduleHolder = rootView.findViewById(id);
      if (llScheduleHolder == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = rootView.findViewById(id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = rootView.findViewById(id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tv_schedule_details;
      TextView tvScheduleDetails = rootView.findViewById(id);
      if (tvScheduleDetails == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = rootView.findViewById(id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike the others, and it differs from
      // R.id.tv_last_updated, so tvUpdated and tvLastUpdated are looked up separately.
      id = R.id.tvUpdated;
      TextView tvUpdated = rootView.findViewById(id);
      if (tvUpdated == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a
      // MaterialRippleLayout throws ClassCastException.
      return new TestLayoutBinding((MaterialRippleLayout) rootView, fileLayout, ivAnnouncementIcon,
          latUpdatedLayout, llScheduleHolder, tvEffectiveDate, tvLastUpdated, tvScheduleDetails,
          tvScheduleTitle, tvUpdated);
    }
    // The numeric id is turned into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
