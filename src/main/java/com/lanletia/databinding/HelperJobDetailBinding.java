/*
 * Binds helper_job_detail, a LinearLayout root exposed as llHelperJobDetail, to a holder with a
 * MaterialToolbar and four required TextViews. Both inflate overloads funnel into bind. bind first
 * casts the root and then looks up toolbar, apply now, contact us, refer friend and instruction in
 * that order. It returns the holder only when all five are found, and otherwise throws a
 * NullPointerException naming the first gap.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.lanletia.R;

public final class HelperJobDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelperJobDetail;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHelperApplyNow;

  @NonNull
  public final TextView tvHelperContactUs;

  @NonNull
  public final TextView tvHelperReferFriend;

  @NonNull
  public final TextView tvInstruction;

  private HelperJobDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHelperJobDetail, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHelperApplyNow, @NonNull TextView tvHelperContactUs,
      @NonNull TextView tvHelperReferFriend, @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.llHelperJobDetail = llHelperJobDetail;
    this.toolbar = toolbar;
    this.tvHelperApplyNow = tvHelperApplyNow;
    this.tvHelperContactUs = tvHelperContactUs;
    this.tvHelperReferFriend = tvHelperReferFriend;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelperJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelperJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters at this point. Whether it also becomes
    // the container depends on attachToParent.
    View root = inflater.inflate(R.layout.helper_job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelperJobDetailBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the first missing one is reported.
    int id;
    // Each lookup below sets id before calling findViewById. A break therefore always leaves id
    // naming the view that came back null.
    missingId: {
      // The root cast comes before any lookup, so a wrong root type surfaces as a
      // ClassCastException rather than as a missing id.
      LinearLayout llHelperJobDetail = (LinearLayout) rootView;

      // The toolbar must be a MaterialToolbar. findViewById's generic return means a view of
      // another type under this id fails with a ClassCastException at this assignment instead of
      // returning null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_helper_apply_now;
      TextView tvHelperApplyNow = rootView.findViewById(id);
      if (tvHelperApplyNow == null) {
        break missingId;
      }

      // The three action labels are checked in a fixed order. If apply now and refer friend are
      // both missing, the message names tv_helper_apply_now.
      id = R.id.tv_helper_contact_us;
      TextView tvHelperContactUs = rootView.findViewById(id);
      if (tvHelperContactUs == null) {
        break missingId;
      }

      id = R.id.tv_helper_refer_friend;
      TextView tvHelperReferFriend = rootView.findViewById(id);
      if (tvHelperReferFriend == null) {
        break missingId;
      }

      // tv_instruction is the last requirement. Reaching the return means all five lookups gave
      // non-null views.
      id = R.id.tv_instruction;
      TextView tvInstruction = rootView.findViewById(id);
      if (tvInstruction == null) {
        break missingId;
      }

      return new HelperJobDetailBinding((LinearLayout) rootView, llHelperJobDetail, toolbar,
          tvHelperApplyNow, tvHelperContactUs, tvHelperReferFriend, tvInstruction);
    }
    // The message joins a fixed prefix with the full resource name, for example ending in
    // id/tv_instruction when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
