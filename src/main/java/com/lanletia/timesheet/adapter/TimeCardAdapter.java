/*
 * Binds a list of time records to detailed timesheet rows, one punch per row, with the same
 * position rules as the simpler time list. For managers it also gets from Commons a violation
 * score, a distance map and a submission-delay text for the shown punch. These fill the
 * time-difference line, decide whether the geofencing block shows, and colour the border. The
 * geofencing check reads back the label set earlier in the same bind, so titles must be set before
 * it runs. A tap reports label, record, position and punch time to the listener.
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
import com.lanletia.models.TimeSheetRequiredGeoFencingV2;

import java.util.HashMap;
import java.util.List;

public class TimeCardAdapter extends RecyclerView.Adapter<TimeCardAdapter.ViewHolder> {
    private final String TAG = "TimeCardAdapter";
    /**
     * Row 0 is treated as clock-in and the final row as clock-out, so list order must match punch
     * order.
     */
    List<TimeRecord> list;
    TimeSheetCompanyLocation companyLocation;
    TimeRecordDetailAdapterListener listener;
    Context context;
    boolean isManager;
    /**
     * Must be non-null when isManager is true, since equals is called on it only in the manager
     * branch.
     */
    String timeSheetStatus;

    public TimeCardAdapter(Context context, String timeSheetStatus, boolean isManager, List<TimeRecord> list, TimeSheetCompanyLocation companyLocation, TimeRecordDetailAdapterListener listener) {
        this.context = context;
        this.timeSheetStatus = timeSheetStatus;
        this.list = list;
        this.listener = listener;
        this.isManager = isManager;
        this.companyLocation = companyLocation;
    }

    @Override
    public TimeCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_ts_detail, parent, false);
        TimeCardAdapter.ViewHolder viewHolder = new TimeCardAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TimeCardAdapter.ViewHolder holder, int position) {
        final TimeRecord timeRecord = list.get(position);
        // Stays -1 when no branch matches, e.g. a middle row whose break has neither end, and that
        // -1 is what a tap then reports.
        long currentTime = -1;
        // kmAway and timeDifference are filled only for managers and read only in the later
        // isManager block.
        HashMap<String, Integer> kmAway = null;
        String timeDifference = null;
        int lastIndex = list.size() - 1;
        int violationCount = 0;

        // With a single record, position 0 is also lastIndex, but this branch is taken first, so
        // only its clock-in row appears.
        if (position == 0) {
            currentTime = timeRecord.getTimeIn().getTime();
            holder.tvTitle.setText(context.getString(R.string.clock_in));
            holder.tvTime.setText(Commons.millisToTimeAmPm(timeRecord.getTimeIn().getTime(), companyLocation.getTimeZone()));

            if (isManager) {
                violationCount = Commons.getViolationCount("time_in", timeRecord.getTimeIn().getTime(),
                        timeRecord.getTimeIn().getSubmitted(), timeRecord.getTimeIn().getCoordinate(), companyLocation);
                kmAway = Commons.getKmAway(timeRecord.getTimeIn().getCoordinate(), companyLocation);
                timeDifference = Commons.getTimeSubmittedDifference(context, timeRecord.getTimeIn().getTime(),
                        timeRecord.getTimeIn().getSubmitted());
            }

        } else if (position == lastIndex && timeRecord.getTimeOut() != null) {
            currentTime = timeRecord.getTimeOut().getTime();
            holder.tvTitle.setText(context.getString(R.string.clock_out));
            holder.tvTime.setText(Commons.millisToTimeAmPm(timeRecord.getTimeOut().getTime(), companyLocation.getTimeZone()));

            if (isManager) {
                kmAway = Commons.getKmAway(timeRecord.getTimeOut().getCoordinate(), companyLocation);
                violationCount = Commons.getViolationCount("time_out", timeRecord.getTimeOut().getTime(),
                        timeRecord.getTimeOut().getSubmitted(), timeRecord.getTimeOut().getCoordinate(), companyLocation);
                timeDifference = Commons.getTimeSubmittedDifference(context, timeRecord.getTimeOut().getTime(),
                        timeRecord.getTimeOut().getSubmitted());
            }

        } else {
            // breakOut is tested before breakIn, so a break with both ends set is shown as its
            // start.
            Break breakTime = timeRecord.getBreakTime();

            if (breakTime.getBreakOut() != null) {
                currentTime = breakTime.getBreakOut().getTime();
                holder.tvTitle.setText(context.getString(R.string.start_break));
                holder.tvTime.setText(Commons.millisToTimeAmPm(breakTime.getBreakOut().getTime(), companyLocation.getTimeZone()));

                if (isManager) {
                    kmAway = Commons.getKmAway(breakTime.getBreakOut().getCoordinate(), companyLocation);
                    violationCount = Commons.getViolationCount("break_out", breakTime.getBreakOut().getTime(),
                            breakTime.getBreakOut().getSubmitted(), breakTime.getBreakOut().getCoordinate(), companyLocation);
                    timeDifference = Commons.getTimeSubmittedDifference(context, breakTime.getBreakOut().getTime(),
                            breakTime.getBreakOut().getSubmitted());
                }

            } else if (breakTime.getBreakIn() != null) {
                currentTime = breakTime.getBreakIn().getTime();
                holder.tvTitle.setText(context.getString(R.string.end_break));
                holder.tvTime.setText(Commons.millisToTimeAmPm(breakTime.getBreakIn().getTime(), companyLocation.getTimeZone()));

                if (isManager) {
                    kmAway = Commons.getKmAway(breakTime.getBreakIn().getCoordinate(), companyLocation);
                    violationCount = Commons.getViolationCount("break_in", breakTime.getBreakIn().getTime(),
                            breakTime.getBreakIn().getSubmitted(), breakTime.getBreakIn().getCoordinate(), companyLocation);
                    timeDifference = Commons.getTimeSubmittedDifference(context, breakTime.getBreakIn().getTime(),
                            breakTime.getBreakIn().getSubmitted());
                }
            }
        }

        // A lambda may capture only effectively final locals, and currentTime is reassigned above,
        // hence this copy.
        long finalCurrentTime = currentTime;
        // The title is read from the TextView at tap time, so the listener receives the localised
        // label rather than a key such as "time_in".
        holder.llParent.setOnClickListener(v -> listener.onSelectTime(holder.tvTitle.getText().toString(),
                timeRecord, position, finalCurrentTime));

        if (isManager) {
            // The punch type is recovered from the displayed label: clock-in and end-break rows
            // follow the clock-in geofencing flag, clock-out and start-break rows the clock-out
            // flag, and any other text leaves isClockIn false, hiding the geofencing block.
            String title = holder.tvTitle.getText().toString();
            TimeSheetRequiredGeoFencingV2 geoFencingV2 = companyLocation.getRequiredGeoFencingV2();
            boolean isClockIn = false;

            if (title.equals(context.getString(R.string.clock_in)) || title.equals(context.getString(R.string.end_break))) {
                isClockIn = geoFencingV2.getClockIn();
            } else if (title.equals(context.getString(R.string.clock_out)) || title.equals(context.getString(R.string.start_break))) {
                isClockIn = geoFencingV2.getClockOut();
            }

            // Filled on every manager row, whether or not the geofencing block is visible;
            // timeDifference comes from whichever punch branch matched above.
            holder.tvTimeDiff.setText(String.format(context.getString(R.string.time_diff), timeDifference));

            if (isClockIn) {
                String locationName = null;
                int distance = 0;

                // A missing distance map is shown as an unknown location, and the location warning
                // stays visible.
                if (kmAway == null) {
                    locationName = context.getString(R.string.unknown);
                    holder.tvIsInLocation.setVisibility(View.VISIBLE);

                } else {
                    // the last key of the map is the distance unit
                    for (String key : kmAway.keySet()) {
                        locationName = key;
                    }

                    // The Integer is unboxed to int; with one entry such as {"km"=2}, locationName
                    // becomes "2 km" and the warning is shown, while a distance of 0 hides it.
                    distance = kmAway.get(locationName);
                    locationName = distance + " " + locationName;

                    if (distance > 0) {
                        holder.tvIsInLocation.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvIsInLocation.setVisibility(View.GONE);
                    }
                }

                holder.tvIsInLocation.setText(String.format(context.getString(R.string.is_in_location), locationName));
                holder.llGeoFencing.setVisibility(View.VISIBLE);
            } else {
                holder.llGeoFencing.setVisibility(View.GONE);
            }

            // Same colour rule as the simpler list: 1 is orange, 2 is red, anything else the
            // divider; outside submitted timesheets the count is ignored.
            if (timeSheetStatus.equals("submitted")) {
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
            // Non-managers get no geofencing details and always the plain divider border.
            holder.llGeoFencing.setVisibility(View.GONE);
            holder.llParent.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_divider));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the six views of a detail row; llGeoFencing is the block the geofencing check shows
     * or hides, and tvIsInLocation is bound to tv_location.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvTimeDiff, tvIsInLocation;
        LinearLayout llParent, llGeoFencing;

        public ViewHolder(View itemView) {
            super(itemView);
            llParent = itemView.findViewById(R.id.ll_parent);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTimeDiff = itemView.findViewById(R.id.tv_time_diff);
            tvIsInLocation = itemView.findViewById(R.id.tv_location);
            llGeoFencing = itemView.findViewById(R.id.ll_geofencing);
        }
    }

    /**
     * Receives the tapped row's displayed label, its record, its adapter position and the punch
     * time in milliseconds, or -1 when the row matched no punch.
     */
    public interface TimeRecordDetailAdapterListener {
        void onSelectTime(String title, TimeRecord timeRecord, int position, long millis);
    }
}
