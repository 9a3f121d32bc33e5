/*
 * Binds the contacts screen, a RelativeLayout root holding an office list, address and phone text,
 * and tappable rows. inflate builds the tree and passes its root to bind. bind finds eight views
 * by ID, each required, and gives them to the private constructor. Callers use the public final
 * fields to fill in text and attach click handlers.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficeWebBtn;

  @NonNull
  public final LinearLayout llTwilioNumber;

  @NonNull
  public final ListView lvOfficeList;

  @NonNull
  public final TextView tvOfficeAdd;

  @NonNull
  public final TextView tvOfficeTel;

  @NonNull
  public final TextView tvTwilioNumber;

  @NonNull
  public final LinearLayout viewCallOfcBtn;

  @NonNull
  public final LinearLayout viewOfcNavBtn;

  private FragmentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficeWebBtn, @NonNull LinearLayout llTwilioNumber,
      @NonNull ListView lvOfficeList, @NonNull TextView tvOfficeAdd, @NonNull TextView tvOfficeTel,
      @NonNull TextView tvTwilioNumber, @NonNull LinearLayout viewCallOfcBtn,
      @NonNull LinearLayout viewOfcNavBtn) {
    this.rootView = rootView;
    this.ivOfficeWebBtn = ivOfficeWebBtn;
    this.llTwilioNumber = llTwilioNumber;
    this.lvOfficeList = lvOfficeList;
    this.tvOfficeAdd = tvOfficeAdd;
    this.tvOfficeTel = tvOfficeTel;
    this.tvTwilioNumber = tvTwilioNumber;
    this.viewCallOfcBtn = viewCallOfcBtn;
    this.viewOfcNavBtn = viewOfcNavBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups are checked one at a time; a break keeps id at the failed ID. With iv_office_web_btn
    // absent, the other seven lookups are skipped and that ID alone is reported.
    missingId: {
      id = R.id.iv_office_web_btn;
      ImageView ivOfficeWebBtn = rootView.findViewById(id);
      if (ivOfficeWebBtn == null) {
        break missingId;
      }

      id = R.id.ll_twilio_number;
      LinearLayout llTwilioNumber = rootView.findViewById(id);
      if (llTwilioNumber == null) {
        break missingId;
      }

      id = R.id.lv_office_list;
      ListView lvOfficeList = rootView.findViewById(id);
      if (lvOfficeList == null) {
        break missingId;
      }

      id = R.id.tv_office_add;
      TextView tvOfficeAdd = rootView.findViewById(id);
      if (tvOfficeAdd == null) {
        break missingId;
      }

      id = R.id.tv_office_tel;
      TextView tvOfficeTel = rootView.findViewById(id);
      if (tvOfficeTel == null) {
        break missingId;
      }

      id = R.id.tv_twilio_number;
      TextView tvTwilioNumber = rootView.findViewById(id);
      if (tvTwilioNumber == null) {
        break missingId;
      }

      id = R.id.view_call_ofc_btn;
      LinearLayout viewCallOfcBtn = rootView.findViewById(id);
      if (viewCallOfcBtn == null) {
        break missingId;
      }

      id = R.id.view_ofc_nav_btn;
      LinearLayout viewOfcNavBtn = rootView.findViewById(id);
      if (viewOfcNavBtn == null) {
        break missingId;
      }

      // All eight views were found; the cast still fails if the root is not a RelativeLayout.
      return new FragmentContactsBinding((RelativeLayout) rootView, ivOfficeWebBtn, llTwilioNumber,
          lvOfficeList, tvOfficeAdd, tvOfficeTel, tvTwilioNumber, viewCallOfcBtn, viewOfcNavBtn);
    }
    // The exception names the resource of the failed ID, which makes a layout mismatch easy to
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
