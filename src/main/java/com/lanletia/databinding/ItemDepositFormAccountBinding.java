/*
 * Holds the four views of the item_deposit_form_account layout, an account container and three
 * text views, under a LinearLayout root. The inflate overloads build the tree and pass it to bind,
 * which resolves the children by id in a fixed order and throws if any is absent.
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

import com.lanletia.R;

public final class ItemDepositFormAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final TextView tvAchAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubType;

  private ItemDepositFormAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull TextView tvAchAccount, @NonNull TextView tvName,
      @NonNull TextView tvSubType) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.tvAchAccount = tvAchAccount;
    this.tvName = tvName;
    this.tvSubType = tvSubType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositFormAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositFormAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout parameters. Attaching is done
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_deposit_form_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositFormAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_account, tv_ach_account, tv_name, tv_sub_type, and id is set
    // before each one. When two views are missing, the exception names the earlier, for example
    // ll_account rather than tv_name.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.tv_ach_account;
      TextView tvAchAccount = rootView.findViewById(id);
      if (tvAchAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_type;
      TextView tvSubType = rootView.findViewById(id);
      if (tvSubType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type with every child present fails with ClassCastException rather than the
      // missing-view error.
      return new ItemDepositFormAccountBinding((LinearLayout) rootView, llAccount, tvAchAccount,
          tvName, tvSubType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
