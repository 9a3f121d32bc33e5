/*
 * Full-screen dialog for entering or editing a text comment, which is handed to a listener. The
 * caller sets the starting text and the listener, and that text fills the field when the views are
 * built. Save refuses empty input with a toast and otherwise passes the text on. After a save with
 * a listener the dialog stays open; cancel dismisses it.
 */
package com.lanletia.timesheet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lanletia.R;

public class WriteCommentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Starting text; when it is null or empty, the field keeps whatever the layout defines.
     */
    private String comment;

    private View v;
    private TextView tvCancel;
    private Button btnSave;
    private EditText etComment;
    private WriteCommentDialogListener listener;

    /**
     * Must be called before the dialog is shown; clicking save with no listener closes the dialog.
     */
    public void setWriteCommentDialogListener(String comment, WriteCommentDialogListener listener) {
        this.comment = comment;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.dialog_time_card_write_comment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        tvCancel = v.findViewById(R.id.tv_cancel);
        btnSave = v.findViewById(R.id.btn_save);
        etComment = v.findViewById(R.id.et_comment);

        tvCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        if (comment != null)
            if (!comment.isEmpty()) {
                etComment.setText(comment);
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                // This local hides the field of the same name, so the starting comment stays
                // unchanged; the text is not trimmed, so input of only spaces passes the empty
                // check.
                String comment = etComment.getText().toString();

                if (comment.isEmpty()) {
                    // this.v is the dialog's root view, not the clicked view that the parameter v
                    // refers to.
                    Toast.makeText(this.v.getContext(), "Comment must not be empty.", Toast.LENGTH_LONG).show();
                } else {
                    callWriteCommentAPI(comment);
                }
                break;
            }
            case R.id.tv_cancel: {
                dismiss();
                break;
            }
        }
    }

    private void callWriteCommentAPI(String comment) {
        // A dialog that the system rebuilt, after a rotation, has no listener.
        if (listener == null) {
            dismiss();
            return;
        }
        listener.onSave(comment);
    }


    /**
     * DialogFragment reads this theme when it builds the dialog, so FullScreenDialog applies
     * without a setStyle call.
     */
    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    /**
     * Receives only non-empty text, once for each successful tap on save.
     */
    public interface WriteCommentDialogListener {
        void onSave(String comment);
    }
}
