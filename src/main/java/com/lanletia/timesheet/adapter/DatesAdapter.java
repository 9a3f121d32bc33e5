/*
 * Shows one row per TimeCard with its date and weekday in the company location's time zone. For a
 * card with a time in, the events are flattened into a list of TimeRecord items shown in a
 * two-column grid by a nested TimeAdapter. Swipe-to-delete is locked for managers and for
 * submitted or approved records. Taps report the card, its flattened list (null when there is no
 * time in) and its position to OnSelectDateListener.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lanletia.R;
import com.lanletia.models.Break;
import com.lanletia.models.TimeCard;
import com.lanletia.models.TimeRecord;
import com.lanletia.models.TimeSheetCompanyLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.ViewHolder> {

    Context context;
    List<TimeCard> list;
    OnSelectDateListener listener;
    boolean isManager;
    /**
     * Compared against "submitted" and "approved" to lock deletion; it must be non-null for
     * non-managers, since a switch on a null String throws NullPointerException.
     */
    String timeRecordStatus;
    TimeSheetCompanyLocation companyLocation;


    public DatesAdapter(Context context, TimeSheetCompanyLocation companyLocation, boolean isManager,
                        String timeRecordStatus, List<TimeCard> list, OnSelectDateListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isManager = isManager;
        this.timeRecordStatus = timeRecordStatus;
        this.companyLocation = companyLocation;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ts_date,parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final TimeCard currTimeCard = list.get(position);

        holder.tvDate.setText(millisToMMMdd(currTimeCard.getDate()));
        holder.tvDay.setText(millisToDay(currTimeCard.getDate()));

        // Managers can never swipe to delete; other users can only while the status is neither
        // submitted nor approved.
        if (isManager) {
            // lock swipe reveal which disable wipe delete
            holder.swipeRevealLayout.setLockDrag(true);
        }
        else {
            // if time records status is submitted or approved. lock swipe layout for delete
            switch (timeRecordStatus) {
                case "submitted":
                case "approved":
                    holder.swipeRevealLayout.setLockDrag(true);
                    break;
                default:
                    holder.swipeRevealLayout.setLockDrag(false);
                    break;
            }
        }


        // Without a time in, the date row, arrow and "no time" text all report a null record list.
        if (currTimeCard.getTimeIn() == null) {
            holder.tvNoTime.setVisibility(View.VISIBLE);
            holder.rvTime.setVisibility(View.GONE);


            holder.llDate.setOnClickListener(view -> {
                listener.onSelectDate(currTimeCard, null, position);
            });

            holder.ivArrow.setOnClickListener(view -> {
                listener.onSelectDate(currTimeCard, null, position);
            });

            holder.tvNoTime.setOnClickListener(view -> {
                listener.onSelectDate(currTimeCard, null, position);
            });
        }
        else {
            holder.tvNoTime.setVisibility(View.GONE);
            holder.rvTime.setVisibility(View.VISIBLE);

            // flatten time in, breaks and time out into one list of records
            List<TimeRecord> list = new ArrayList<>();

            // add timeIn
            TimeRecord time = new TimeRecord();
            // The records are ordered as time in, then each break's break out followed by its
            // break in, then time out. A card with one full break and a time out gives four
            // records, two grid rows.
            time.setSubmitted(currTimeCard.getTimeIn().getSubmitted());
            time.setTimeIn(currTimeCard.getTimeIn());
            if (currTimeCard.getTimeIn().getCoordinate() != null)
                time.getTimeIn().setCoordinate(currTimeCard.getTimeIn().getCoordinate());
            else
                time.getTimeIn().setCoordinate(null);
            list.add(time);

            // check if has breaks
            if (currTimeCard.getBreaks() != null) {

                // add each break out and break in as its own record
                for (Break breakItem : currTimeCard.getBreaks()) {

                    if (breakItem.getBreakOut() != null) {

                        // Each half of a break goes into a fresh Break holding only that half, so
                        // every TimeRecord carries exactly one event and its own submitted flag.
                        Break breakOut = new Break();
                        breakOut.setBreakOut(breakItem.getBreakOut());

                        time = new TimeRecord();
                        time.setSubmitted(breakItem.getBreakOut().getSubmitted());
                        time.setBreakTime(breakOut);
                        if (breakItem.getBreakOut().getCoordinate() != null)
                            time.getBreakTime().getBreakOut().setCoordinate(breakItem.getBreakOut().getCoordinate());
                        else
                            time.getBreakTime().getBreakOut().setCoordinate(null);
                        list.add(time);
                    }

                    // A break with no break in yet adds only its break out, leaving an open break
                    // as a single record.
                    if (breakItem.getBreakIn() != null) {
                        Break breakIn = new Break();
                        breakIn.setBreakIn(breakItem.getBreakIn());

                        time = new TimeRecord();
                        time.setSubmitted(breakItem.getBreakIn().getSubmitted());
                        time.setBreakTime(breakIn);
                        if (breakItem.getBreakIn().getCoordinate() != null)
                            time.getBreakTime().getBreakIn().setCoordinate(breakItem.getBreakIn().getCoordinate());
                        else
                            time.getBreakTime().getBreakIn().setCoordinate(null);
                        list.add(time);
                    }
                }
            }

            // add timeOut
            if (currTimeCard.getTimeOut() != null) {
                time = new TimeRecord();
                time.setTimeOut(currTimeCard.getTimeOut());
                time.setSubmitted(currTimeCard.getTimeOut().getSubmitted());
                if (currTimeCard.getTimeOut().getCoordinate() != null)
                    time.getTimeOut().setCoordinate(currTimeCard.getTimeOut().getCoordinate());
                else
                    time.getTimeOut().setCoordinate(null);
                list.add(time);
            }


            // The local list shadows the adapter's field inside this branch; the nested adapter's
            // callback, the arrow and the date row all report this same flattened list.
            TimeAdapter adapter = new TimeAdapter(list, timeRecordStatus, companyLocation, isManager, context,
                    () -> listener.onSelectDate(currTimeCard, list, position));
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            holder.rvTime.setLayoutManager(layoutManager);
            holder.rvTime.setAdapter(adapter);

            holder.ivArrow.setOnClickListener(view -> {
                listener.onSelectDate(currTimeCard, list, position);
            });

            holder.llDate.setOnClickListener(view -> {
                listener.onSelectDate(currTimeCard, list, position);
            });
        }

        // delete timeCard
        holder.tvDelete.setOnClickListener(view -> {

            // The swipe layout is closed with animation before the delete is reported, so a reused
            // holder does not stay open.
            holder.swipeRevealLayout.close(true);
            listener.onDeleteItem(currTimeCard, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvDate, tvDay, tvNoTime, tvDelete;
        RecyclerView rvTime;
        ImageView ivArrow;
        LinearLayout llDate;
        SwipeRevealLayout swipeRevealLayout;

        public ViewHolder(View itemView) {
                super(itemView);

            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvDay = (TextView) itemView.findViewById(R.id.tv_day);
            rvTime = (RecyclerView) itemView.findViewById(R.id.rv_time);
            tvNoTime = (TextView) itemView.findViewById(R.id.tv_no_time);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ivArrow = (ImageView)itemView.findViewById(R.id.iv_arrow);
            llDate = (LinearLayout)itemView.findViewById(R.id.ll_date);
            swipeRevealLayout =(SwipeRevealLayout)itemView.findViewById(R.id.swipe_layout);
        }
    }

    /**
     * Formats in the location's time zone ID; TimeZone.getTimeZone gives GMT for an ID it does not
     * recognise.
     */
    private String millisToMMMdd(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(companyLocation.getTimeZone()));

        return dateFormat.format(new Date(millis));
    }

    private String millisToDay(long millis) {
        // "EEEE" gives the full weekday name in US English, in the same location time zone as the
        // date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(companyLocation.getTimeZone()));

        return dateFormat.format(new Date(millis));
    }

    public interface OnSelectDateListener {
        void onSelectDate(TimeCard timeCard, List<TimeRecord> list, int position);
        void onDeleteItem(TimeCard timeCard, int position);
    }

}
