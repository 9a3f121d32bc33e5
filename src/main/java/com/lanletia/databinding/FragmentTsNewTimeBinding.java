/*
 * Gives typed access to the seventeen child views of the fragment_ts_new_time layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout and pass the result to
 * bind, which callers may also call directly on a root they inflated themselves. bind fetches each
 * child by id in declaration order, stops at the first id with no matching view, and throws with
 * that id's resource name. When every view is found, it passes them to the private constructor, so
 * every public field of a returned instance is non-null and is fixed for the instance's lifetime.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class FragmentTsNewTimeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnHelperEndDate;

  @NonNull
  public final Button btnHelperNext;

  @NonNull
  public final Button btnHelperStartDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final ConstraintLayout clHelper;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final DatePicker helperDatePicker;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlHelperSelectDate;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvHelperLocation;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHelperMessage;

  /**
   * Unlike the other tv fields this one is a MaterialCardView, and its lookup casts to that type.
   */
  @NonNull
  public final MaterialCardView tvHelperSave;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only once all seventeen lookups have returned non-null views.
   */
  private FragmentTsNewTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnHelperEndDate, @NonNull Button btnHelperNext,
      @NonNull Button btnHelperStartDate, @NonNull Button btnStartDate,
      @NonNull ConstraintLayout clHelper, @NonNull DatePicker datePicker,
      @NonNull DatePicker helperDatePicker, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlHelperSelectDate, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvHelperLocation, @NonNull RecyclerView rvLocation,
      @NonNull TextView tvCancel, @NonNull TextView tvHelperMessage,
      @NonNull MaterialCardView tvHelperSave, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnHelperEndDate = btnHelperEndDate;
    this.btnHelperNext = btnHelperNext;
    this.btnHelperStartDate = btnHelperStartDate;
    this.btnStartDate = btnStartDate;
    this.clHelper = clHelper;
    this.datePicker = datePicker;
    this.helperDatePicker = helperDatePicker;
    this.rl1 = rl1;
    this.rlHelperSelectDate = rlHelperSelectDate;
    this.rlToolbar = rlToolbar;
    this.rvHelperLocation = rvHelperLocation;
    this.rvLocation = rvLocation;
    this.tvCancel = tvCancel;
    this.tvHelperMessage = tvHelperMessage;
    this.tvHelperSave = tvHelperSave;
    this.tvSave = tvSave;
  }

  /**
   * Returns the RelativeLayout type rather than plain View, which the ViewBinding interface
   * allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the returned root is unattached and built without
   * a container's LayoutParams.
   */
  @NonNull
  public static FragmentTsNewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsNewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs. The parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_ts_new_time, parent, false);
    // Adding by hand after inflating still attaches the root when asked; parent must then be
    // non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below; a missing id throws
   * NullPointerException, and a root of another type throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentTsNewTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block bypasses the return, so only a missing view leads to the
    // throw after it.
    missingId: {
      id = R.id.btn_end_date;
      // findViewById also matches rootView itself; the result is cast to Button at this
      // assignment, so a different view type under btn_end_date fails with ClassCastException.
      Button btnEndDate = rootView.findViewById(id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_helper_end_date;
      Button btnHelperEndDate = rootView.findViewById(id);
      if (btnHelperEndDate == null) {
        break missingId;
      }

      id = R.id.btn_helper_next;
      Button btnHelperNext = rootView.findViewById(id);
      if (btnHelperNext == null) {
        break missingId;
      }

      id = R.id.btn_helper_start_date;
      Button btnHelperStartDate = rootView.findViewById(id);
      if (btnHelperStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = rootView.findViewById(id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.cl_helper;
      ConstraintLayout clHelper = rootView.findViewById(id);
      if (clHelper == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.helper_date_picker;
      DatePicker helperDatePicker = rootView.findViewById(id);
      if (helperDatePicker == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_helper_select_date;
      RelativeLayout rlHelperSelectDate = rootView.findViewById(id);
      if (rlHelperSelectDate == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_helper_location;
      RecyclerView rvHelperLocation = rootView.findViewById(id);
      if (rvHelperLocation == null) {
        break missingId;
      }

      id = R.id.rv_location;
      RecyclerView rvLocation = rootView.findViewById(id);
      if (rvLocation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_helper_message;
      TextView tvHelperMessage = rootView.findViewById(id);
      if (tvHelperMessage == null) {
        break missingId;
      }

      id = R.id.tv_helper_save;
      // The cast here is to MaterialCardView, so the view under tv_helper_save must be one.
      MaterialCardView tvHelperSave = rootView.findViewById(id);
      if (tvHelperSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Fields are assigned in the same order as these arguments; adding a view means extending
      // the lookups, the constructor and this call together.
      return new FragmentTsNewTimeBinding((RelativeLayout) rootView, btnEndDate, btnHelperEndDate,
          btnHelperNext, btnHelperStartDate, btnStartDate, clHelper, datePicker, helperDatePicker,
          rl1, rlHelperSelectDate, rlToolbar, rvHelperLocation, rvLocation, tvCancel, tvHelperMessage,
          tvHelperSave, tvSave);
    }
    // Only the first missing view is reported. If btn_end_date and tv_save were both absent, id
    // would still be btn_end_date, because the break happens before later ids are assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
