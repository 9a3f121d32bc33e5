/*
 * Lists break lengths as rows, each labelled as a minute break. When hasOpenBreak is true, the
 * last row is shown as an open break instead, and a tap on it calls openBreak rather than passing
 * its minutes to onSelectBreakOption.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class BreakOptionsAdapter extends RecyclerView.Adapter<BreakOptionsAdapter.MyViewHolder> {

    private Context context;
    private List<Integer> breakOptions;
    private OnSelectBreakOptionListener listener;
    /**
     * When true, the last item of breakOptions stands for the open break, and its Integer is never
     * shown or reported.
     */
    private boolean hasOpenBreak;


    public BreakOptionsAdapter(Context context, boolean hasOpenBreak, List<Integer> breakOptions,
                               OnSelectBreakOptionListener listener) {

        this.context = context;
        this.breakOptions = breakOptions;
        this.hasOpenBreak = hasOpenBreak;
        this.listener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_break_options
                , parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final Integer currBreakOption = breakOptions.get(position);


        // The listener is set again on each bind because holders are reused for other positions.
        holder.llParent.setOnClickListener(view -> {

            // With three options and hasOpenBreak true, positions 0 and 1 report their minutes,
            // while position 2 calls openBreak.
            if (hasOpenBreak && position == breakOptions.size()-1) {
                listener.openBreak();
            }
            else {
                listener.onSelectBreakOption(currBreakOption);
            }
        });

        if (hasOpenBreak && position == breakOptions.size()-1) {
            holder.tvBreakOption.setText(context.getString(R.string.open_break));
        }
        else {
            // The Integer is formatted into the mins_break string, for example 15 filling its
            // placeholder as "15".
            holder.tvBreakOption.setText(String.format(context.getString(R.string.mins_break),
                    currBreakOption.toString()));
        }


    }

    @Override
    public int getItemCount() {
        return breakOptions.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llParent;
        TextView tvBreakOption;

        public MyViewHolder(View itemView) {
            super(itemView);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_break_option);
            tvBreakOption = (TextView) itemView.findViewById(R.id.tv_break_option);
        }
    }

    /**
     * Receives either a chosen break length in minutes or a request to start an open break.
     */
    public interface OnSelectBreakOptionListener {
        void onSelectBreakOption(Integer timeInBreak);
        void openBreak();
    }
}
