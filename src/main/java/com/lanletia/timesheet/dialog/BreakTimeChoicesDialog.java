/*
 * Bottom sheet that lists break lengths from a BreakOptions value and reports the user's pick to a
 * listener given at construction. The fixed minutes are copied into a new list, and an open-break
 * entry is appended when it is allowed. The adapter calls back either with a minute count or for
 * an open break; both paths forward to the listener and then dismiss the sheet. Cancel only
 * dismisses.
 */
package com.lanletia.timesheet.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.R;
import com.lanletia.models.BreakOptions;
import com.lanletia.timesheet.adapter.BreakOptionsAdapter;

import java.util.ArrayList;
import java.util.List;

public class BreakTimeChoicesDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Root view kept from onCreateView so that initViews can find its children after
     * onViewCreated.
     */
    private View v;
    private Context context;
    private RecyclerView rvBreakOptions;
    private LinearLayout llCancel;
    private BreakOptionsAdapter adapter;
    private BreakOptions breakOptions;

    private OnBreakTimeDialogListener listener;

    public BreakTimeChoicesDialog(Context context, BreakOptions breakOptions, OnBreakTimeDialogListener listener) {
        this.context = context;
        this.breakOptions = breakOptions;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.dialog_break_choices, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        rvBreakOptions = v.findViewById(R.id.rv_break_options);
        llCancel = v.findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(this);

        // The copy keeps the -1 appended below out of the list that breakOptions holds.
        List<Integer> minutes = new ArrayList<>(breakOptions.getFixedMinutes());

        // -1 marks the open break option
        if (breakOptions.isAllowOpen()) {
            // Appending at index size() puts the entry last, e.g. fixed minutes [15, 30] become
            // [15, 30, -1].
            minutes.add(minutes.size(), -1);
        }
        // The adapter also gets the allowOpen flag; each callback forwards to the listener before
        // the sheet closes.
        adapter = new BreakOptionsAdapter(context, breakOptions.isAllowOpen(), minutes, new BreakOptionsAdapter.OnSelectBreakOptionListener() {
            @Override
            public void onSelectBreakOption(Integer minutes) {
                listener.breakTime(minutes);
                dismiss();
            }

            @Override
            public void openBreak() {
                listener.onOpenBreak();
                dismiss();
            }
        });
        rvBreakOptions.setLayoutManager(new LinearLayoutManager(context));
        rvBreakOptions.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the custom bottom sheet
        // theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel row is registered with this listener; taps on options reach the caller
        // through the adapter callbacks.
        switch (v.getId()){
            case R.id.ll_cancel:
                dismiss();
                break;
        }
    }

    /**
     * One selection arrives either as a minute count through breakTime or as an open-break request
     * through onOpenBreak.
     */
    public interface OnBreakTimeDialogListener {
        void breakTime(Integer minutes);

        void onOpenBreak();
    }
}
