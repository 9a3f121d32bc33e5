/*
 * Gives typed access to the four text views of the dialog_request_contact_permission layout, under
 * a RelativeLayout root. The one-argument inflate passes no parent and delegates to the
 * three-argument form; that form inflates the layout, attaches it when asked, and passes the root
 * to bind. bind returns a complete instance only if all four IDs resolve; otherwise it throws an
 * exception that names the first missing ID.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogRequestContactPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGrantPermission;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvNoThanksMessage;

  @NonNull
  public final TextView tvPermissionMessage;

  private DialogRequestContactPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGrantPermission, @NonNull TextView tvNoThanks,
      @NonNull TextView tvNoThanksMessage, @NonNull TextView tvPermissionMessage) {
    this.rootView = rootView;
    this.tvGrantPermission = tvGrantPermission;
    this.tvNoThanks = tvNoThanks;
    this.tvNoThanksMessage = tvNoThanksMessage;
    this.tvPermissionMessage = tvPermissionMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestContactPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params are not derived from any container, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestContactPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_contact_permission, parent, false);
    // parent must be non-null here, since a true flag leads straight to parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestContactPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // The check order is tv_grant_permission, tv_no_thanks, tv_no_thanks_message,
    // tv_permission_message; if both tv_no_thanks and tv_permission_message are missing, only
    // tv_no_thanks is reported, because the first failure breaks out at once.
    missingId: {
      id = R.id.tv_grant_permission;
      TextView tvGrantPermission = rootView.findViewById(id);
      if (tvGrantPermission == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = rootView.findViewById(id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks_message;
      TextView tvNoThanksMessage = rootView.findViewById(id);
      if (tvNoThanksMessage == null) {
        break missingId;
      }

      id = R.id.tv_permission_message;
      TextView tvPermissionMessage = rootView.findViewById(id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogRequestContactPermissionBinding((RelativeLayout) rootView, tvGrantPermission,
          tvNoThanks, tvNoThanksMessage, tvPermissionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
