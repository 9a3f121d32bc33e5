/*
 * Bottom sheet offering edit and delete for one time entry, under a title chosen by the caller. A
 * tap on edit or delete calls the matching listener method. Every click, including cancel, then
 * dismisses the sheet.
 */
package com.lanletia.timesheet.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.R;

public class EditDeleteTimeDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private String title;
    private EditDeleteTimeDialogListener listener;
    private View v;

    /**
     * Title and listener come only through this constructor and are read when the views are built.
     */
    public EditDeleteTimeDialog(String title, EditDeleteTimeDialogListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.dialog_edit_delete_time, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        LinearLayout llEdit = v.findViewById(R.id.ll_edit);
        LinearLayout llDelete = v.findViewById(R.id.ll_delete);
        LinearLayout llCancel = v.findViewById(R.id.ll_cancel);
        TextView tvTitle = v.findViewById(R.id.tv_title);

        tvTitle.setText(title);

        llEdit.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is built, so the bottom sheet theme
        // applies.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onClick(View v) {
        // Cancel has no case of its own; it falls through to the shared dismiss below, so it just
        // closes the sheet.
        switch (v.getId()) {
            case R.id.ll_edit:
                listener.onEdit();
                break;
            case R.id.ll_delete:
                listener.onDelete();
                break;
        }
        // Reached for every registered row, so edit and delete close the sheet right after the
        // listener returns.
        dismiss();
    }

    /**
     * Callbacks carry no arguments, so the caller has to remember which entry the sheet was shown
     * for.
     */
    public interface EditDeleteTimeDialogListener {
        void onEdit();

        void onDelete();
    }
}
