/*
 * Gives typed access to the views of the dialog_time_card_write_comment layout: a save button, an
 * editable text field and a text view, under a LinearLayout root. Both inflate overloads hand the
 * inflated root to bind, which finds each child by ID and fails on the first one it cannot find.
 * The resulting fields are final, non-null references into that single view tree.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletia.R;

public final class DialogTimeCardWriteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as EditText, so callers can read and set its text without casting; the layout must
   * declare et_comment as an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCancel;

  private DialogTimeCardWriteCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etComment, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etComment = etComment;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeCardWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeCardWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given; the parent only supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_card_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeCardWriteCommentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // btn_save is checked first, then et_comment, then tv_cancel; whichever lookup fails first
    // leaves its ID in id for the error message.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only reached when all three children exist; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new DialogTimeCardWriteCommentBinding((LinearLayout) rootView, btnSave, etComment,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
