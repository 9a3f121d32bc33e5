/*
 * Gives typed access to the views of the dialog_yes_no layout: a FrameLayout and three text views,
 * under a RelativeLayout root. Both inflate overloads lead to bind, which resolves each child by
 * ID and returns an instance only when all four exist. When one is absent, bind throws a
 * NullPointerException that names the first missing resource.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a FrameLayout, so a caller can add other views into it; bind requires only that
   * message_container exists and is a FrameLayout.
   */
  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private DialogYesNoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout messageContainer, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.tvDialogMsg = tvDialogMsg;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the root as the view
    // passed to bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Checked in order message_container, tv_dialog_msg, tv_no, tv_yes; with tv_dialog_msg present
    // and tv_no missing, the break leaves id at R.id.tv_no and tv_yes is never looked up.
    missingId: {
      id = R.id.message_container;
      FrameLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = rootView.findViewById(id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only with all four children found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogYesNoBinding((RelativeLayout) rootView, messageContainer, tvDialogMsg, tvNo,
          tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
