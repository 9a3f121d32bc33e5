/*
 * Binds a list of time records to RecyclerView rows, one punch per row, each showing a label and a
 * clock time formatted in the company location's time zone. The row's position picks which punch
 * of its record is shown: the first row is the clock-in, the last row is the clock-out when the
 * record has one, and other rows show the record's break start, or else its break end. For
 * managers viewing a submitted timesheet, Commons.getViolationCount scores the shown punch and
 * that score picks the row's border colour. Tapping a row calls the listener's single callback.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.Break;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheetCompanyLocation;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> {
    /**
     * Records are read by position, so list order is the on-screen punch order; the adapter keeps
     * the caller's list itself rather than a copy.
     */
    List<TimeRecord> list;
    TimeSheetCompanyLocation companyLocation;
    /**
     * Compared with "submitted" only when isManager is true, so it must be non-null in that case.
     */
    String status;
    boolean isManager;
    Context context;
    OnSelectItemListener listener;

    /**
     * Tap callback for any row; it passes no position or record, so the receiver cannot tell from
     * the call which row was tapped.
     */
    public interface OnSelectItemListener {
        void onSelectItem();
    }

    public TimeAdapter(List<TimeRecord> list, String status, TimeSheetCompanyLocation companyLocation, boolean isManager, Context context, OnSelectItemListener listener) {
        this.list = list;
        this.status = status;
        this.context = context;
        this.listener = listener;
        this.isManager = isManager;
        this.companyLocation = companyLocation;
    }

    @Override
    public TimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_ts_time, parent, false);
        TimeAdapter.ViewHolder viewHolder = new TimeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TimeAdapter.ViewHolder holder, int position) {
        // Branch order matters: with a one-element list, position 0 is also lastIndex, yet the
        // clock-in branch is taken first, so a lone record's clock-out is never shown.
        final TimeRecord timeRecord = list.get(position);
        int lastIndex = list.size() - 1;
        int violationCount = 0;

        // Set again on every bind because holders are reused for different positions.
        holder.llParent.setOnClickListener(v -> listener.onSelectItem());

        if (position == 0) {
            holder.tvTitle.setText(context.getString(R.string.clock_in));
            holder.tvTime.setText(Commons.millisToTimeAmPm(timeRecord.getTimeIn().getTime(), companyLocation.getTimeZone()));
            violationCount = Commons.getViolationCount("time_in", timeRecord.getTimeIn().getTime(),
                    timeRecord.getSubmitted(), timeRecord.getTimeIn().getCoordinate(), companyLocation);

        } else if (position == lastIndex && timeRecord.getTimeOut() != null) {
            holder.tvTitle.setText(context.getString(R.string.clock_out));
            holder.tvTime.setText(Commons.millisToTimeAmPm(timeRecord.getTimeOut().getTime(), companyLocation.getTimeZone()));
            violationCount = Commons.getViolationCount("time_out", timeRecord.getTimeOut().getTime(),
                    timeRecord.getSubmitted(), timeRecord.getTimeOut().getCoordinate(), companyLocation);

        } else {
            // Middle rows, and a last row whose record has no clock-out, use the break; breakOut
            // is tested first, so a break with both ends set shows only its start.
            Break breakTime = timeRecord.getBreakTime();

            if (breakTime.getBreakOut() != null) {
                holder.tvTitle.setText(context.getString(R.string.start_break));
                holder.tvTime.setText(Commons.millisToTimeAmPm(breakTime.getBreakOut().getTime(), companyLocation.getTimeZone()));
                violationCount = Commons.getViolationCount("break_out", breakTime.getBreakOut().getTime(),
                        breakTime.getBreakOut().getSubmitted(), breakTime.getBreakOut().getCoordinate(), companyLocation);

            } else if (breakTime.getBreakIn() != null) {
                holder.tvTitle.setText(context.getString(R.string.end_break));
                holder.tvTime.setText(Commons.millisToTimeAmPm(breakTime.getBreakIn().getTime(), companyLocation.getTimeZone()));
                violationCount = Commons.getViolationCount("break_in", breakTime.getBreakIn().getTime(),
                        breakTime.getBreakIn().getSubmitted(), breakTime.getBreakIn().getCoordinate(), companyLocation);
            }
        }

        // Every path below sets a background, so a reused row cannot keep the orange or red border
        // of a row it showed before; violationCount stays 0 when no branch set it, giving the
        // divider.
        if (isManager) {
            if (status.equals("submitted")) {
                // A count of 1 gives orange and 2 gives red; 0 and any other count, e.g. 3, fall
                // to the divider border.
                switch (violationCount) {
                    case 1:
                        holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_orange));
                        break;
                    case 2:
                        holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_red));
                        break;
                    default:
                        holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_divider));
                }
            } else {
                holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_divider));
            }
        } else {
            holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_divider));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's three views once per inflated layout, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime;
        LinearLayout llParent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            llParent = itemView.findViewById(R.id.ll_parent);
        }
    }
}
