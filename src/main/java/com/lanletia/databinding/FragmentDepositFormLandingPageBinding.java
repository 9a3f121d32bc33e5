/*
 * Wraps fragment_deposit_form_landing_page, whose root is a ScrollView, and exposes its two
 * buttons as final fields. bind returns a holder once both buttons are found and otherwise throws
 * a NullPointerException naming the missing id.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class FragmentDepositFormLandingPageBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so the layout root must be a ScrollView for the cast in bind to succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnConnectToBank;

  @NonNull
  public final Button btnEnterManually;

  private FragmentDepositFormLandingPageBinding(@NonNull ScrollView rootView,
      @NonNull Button btnConnectToBank, @NonNull Button btnEnterManually) {
    this.rootView = rootView;
    this.btnConnectToBank = btnConnectToBank;
    this.btnEnterManually = btnEnterManually;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositFormLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositFormLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With a null parent, the root's XML
    // layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.fragment_deposit_form_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositFormLandingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_connect_to_bank is checked first, so it is the id reported when both buttons are
    // missing.
    missingId: {
      id = R.id.btn_connect_to_bank;
      Button btnConnectToBank = rootView.findViewById(id);
      if (btnConnectToBank == null) {
        break missingId;
      }

      id = R.id.btn_enter_manually;
      Button btnEnterManually = rootView.findViewById(id);
      if (btnEnterManually == null) {
        break missingId;
      }

      return new FragmentDepositFormLandingPageBinding((ScrollView) rootView, btnConnectToBank,
          btnEnterManually);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
