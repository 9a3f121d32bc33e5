/*
 * Renders a list of timesheet records in a RecyclerView as one of three row kinds: a loading
 * placeholder, a worker row or a manager row. getItemViewType picks the kind from the record's
 * loading flag and account type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder and fills it. Both row holders share the adapter's context,
 * archive flag and listener, and format dates with the two private helpers in the location's time
 * zone. Row taps and delete taps go back to the caller through OnSelectTimeSheetListener.
 */
package com.lanletia.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.lanletia.R;
import com.lanletia.helpers.Commons;
import com.lanletia.models.GetTimeSheetData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GetTimeSheetData> list;
    OnSelectTimeSheetListener listener;
    Context context;
    boolean isArchive;
    /**
     * View type for placeholder rows; onCreateViewHolder tests it before the account-type check,
     * so it has to stay distinct from 1.
     */
    final int LOADING_VIEW = -1;

    public TimeSheetAdapter(Context context, boolean isArchive, List<GetTimeSheetData> list, OnSelectTimeSheetListener listener) {
        this.list = list;
        this.listener = listener;
        this.context = context;
        this.isArchive = isArchive;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading flag wins over the account type, so a placeholder record never reaches a
        // worker or manager holder.
        if (list.get(position).isLoadingView()) {
            return LOADING_VIEW;
        }
        // The account type is used directly as the view type: 1 makes a worker row, and any other
        // value makes a manager row.
        return list.get(position).getAccountType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GetTimeSheetData data = list.get(position);

        // Placeholder rows carry no data, so nothing is bound to them.
        if (data.isLoadingView()) {
            LoadingViewHolder vh = (LoadingViewHolder) holder;
        } else {
            // This repeats the same test used when the holder was created, so the cast matches the
            // holder's class; if the two tests disagreed, the cast would throw ClassCastException.
            if (getItemViewType(position) == 1) {   // Worker
                UserViewHolder vh = (UserViewHolder) holder;
                vh.setUsersDetails(data, position);
            } else {   // Manager
                ManagerViewHolder vh = (ManagerViewHolder) holder;
                vh.setManagerDetails(data, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOADING_VIEW) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        } else {
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ts_time_sheets, parent, false);
                return new UserViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ts_manager, parent, false);
                return new ManagerViewHolder(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for a tap on a row and for the swipe-revealed delete button; the position passed
     * on delete is the one from the last bind.
     */
    public interface OnSelectTimeSheetListener {
        void onSelectTimeSheet(GetTimeSheetData timeCard);

        void onDeleteTimeSheet(GetTimeSheetData timeCard, int position);
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        CardView parent;
        TextView tvLocation, tvDate, tvStatus, tvTotalHour, tvDelete, tvComments;
        SwipeRevealLayout swipeRevealLayout;

        public UserViewHolder(View v) {
            super(v);
            parent = v.findViewById(R.id.parent);
            tvLocation = v.findViewById(R.id.tv_location);
            tvDate = v.findViewById(R.id.tv_date);
            tvStatus = v.findViewById(R.id.tv_status);
            tvTotalHour = v.findViewById(R.id.tv_total_hour);
            tvDelete = v.findViewById(R.id.tv_delete);
            swipeRevealLayout = v.findViewById(R.id.swipe_layout);
            tvComments = v.findViewById(R.id.tv_comment);
        }

        /**
         * The archive branch runs before the status switch, so the switch can override the drag
         * lock. For example, an archived approved record first gets unlocked, then the switch
         * locks it again; only draft and denied rows stay swipeable. A status outside the four
         * cases leaves text, background and lock as a recycled holder last had them.
         */
        private void setUsersDetails(GetTimeSheetData data, int position) {
            if (isArchive) {
                tvStatus.setVisibility(View.GONE);
                swipeRevealLayout.setLockDrag(false);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
            }
            switch (data.getStatus()) {
                case "submitted": // Submitted
                    tvStatus.setText(context.getString(R.string.submitted));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_light_blue));
                    swipeRevealLayout.setLockDrag(true);
                    break;

                case "approved": // Approved
                    tvStatus.setText(context.getString(R.string.approved));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_green));
                    swipeRevealLayout.setLockDrag(true);
                    break;

                case "new": // Draft
                    tvStatus.setText(context.getString(R.string.draft));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_lime_green));
                    swipeRevealLayout.setLockDrag(false);
                    break;

                case "denied": // Denied
                    tvStatus.setText(context.getString(R.string.rejected));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_red));
                    swipeRevealLayout.setLockDrag(false);
                    break;
            }

            if (data.getLocation() != null) {
                tvLocation.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                tvLocation.setText(data.getLocation().getLocationName());

                // This is the fallback when there are no timecards: the current time formatted by
                // Commons, with an empty zone label, so the text ends in "()".
                String date = Commons.millisToMonthDateTime(new Date().getTime(), "");
                String abbrTimeZone = "";

                if (data.getTimecards().size() > 0) {
                    String timeZone = data.getLocation().getTimeZone();
                    // The zone label is computed for the first timecard's date in the location's
                    // time zone.
                    abbrTimeZone = Commons.getTimeZoneName(data.getTimecards().get(0).getDate(), timeZone);

                    // One card shows its full date. With several cards, the first card in list
                    // order is shown as "MMM dd" and the last as "MMM dd, yyyy", joined by " - ".
                    if (data.getTimecards().size() == 1) {
                        date = millisToMMMDDYYYY(data.getTimecards().get(0).getDate(), timeZone);
                    } else {
                        String firstDate = millisToMMMdd(data.getTimecards().get(0).getDate(), timeZone);
                        date = firstDate + " - " + millisToMMMDDYYYY(data.getTimecards().get(data.getTimecards().size() - 1).getDate(), timeZone);

                    }
                }

                tvDate.setText(date + " (" + abbrTimeZone + ")");
            } else {
                tvLocation.setVisibility(View.GONE);
                tvDate.setVisibility(View.GONE);
            }

            // The listeners are replaced on every bind, so a recycled holder reports the record it
            // currently shows and not an earlier one.
            parent.setOnClickListener(v -> {
                listener.onSelectTimeSheet(data);
            });

            tvDelete.setOnClickListener(v -> {
                swipeRevealLayout.close(true);
                // The swipe panel is closed before the callback so the row is not left open. The
                // position is the one captured at bind time and stays unchanged until the row is
                // bound again.
                listener.onDeleteTimeSheet(data, position);
            });

            // Commons sums the hours across all timecards, and the total_hours string resource
            // supplies the format pattern.
            tvTotalHour.setText(String.format(context.getString(R.string.total_hours), Commons.getTotalWorkingHours(data.getTimecards())));

            // The last element of the comment list is shown as the latest comment. INVISIBLE keeps
            // the row height the same whether a comment exists or not.
            if (data.getComments() != null && data.getComments().size() > 0) {
                tvComments.setVisibility(View.VISIBLE);
                tvComments.setText(data.getComments().get(data.getComments().size() - 1).getComment());
            } else {
                tvComments.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Manager rows have no delete button; their swipe layout is only ever unlocked, in archive
     * mode, and is never locked here.
     */
    class ManagerViewHolder extends RecyclerView.ViewHolder {
        CardView parent;
        TextView tvCompanyName, tvDate, tvStatus, tvTotalHour, tvComments;
        TextView tvWorkerName, tvWorkerEmail;
        SwipeRevealLayout swipeRevealLayout;

        public ManagerViewHolder(View v) {
            super(v);
            parent = v.findViewById(R.id.parent);
            tvDate = v.findViewById(R.id.tv_date);
            tvStatus = v.findViewById(R.id.tv_status);
            tvTotalHour = v.findViewById(R.id.tv_total_hour);
            swipeRevealLayout = v.findViewById(R.id.swipe_layout);
            tvComments = v.findViewById(R.id.tv_comment);
            tvCompanyName = v.findViewById(R.id.tv_company_name);
            tvWorkerName = v.findViewById(R.id.tv_worker_name);
            tvWorkerEmail = v.findViewById(R.id.tv_worker_email);
        }

        public void setManagerDetails(GetTimeSheetData data, int position) {
            // Unlike the worker row, this path reads the location and the first timecard without
            // checks, so a manager record needs a location and at least one timecard.
            tvCompanyName.setText(data.getLocation().getLocationName());

            if (data.getTimeSheetUser() != null) {
                // An empty full name hides only the name line; the email is still shown.
                if (data.getTimeSheetUser().getFullName().isEmpty()) {
                    tvWorkerName.setVisibility(View.GONE);
                } else {
                    tvWorkerName.setVisibility(View.VISIBLE);
                }
                tvWorkerEmail.setVisibility(View.VISIBLE);
                tvWorkerName.setText(data.getTimeSheetUser().getFullName());
                tvWorkerEmail.setText(data.getTimeSheetUser().getEmail());
            } else {
                tvWorkerName.setVisibility(View.GONE);
                tvWorkerEmail.setVisibility(View.GONE);
            }

            parent.setOnClickListener(v -> {
                listener.onSelectTimeSheet(data);
            });

            String timeZone = data.getLocation().getTimeZone();
            String abbrTimeZone = Commons.getTimeZoneName(data.getTimecards().get(0).getDate(), timeZone);
            String date;

            if (data.getTimecards().size() == 1) {
                date = millisToMMMDDYYYY(data.getTimecards().get(0).getDate(), timeZone);
            } else {
                String firstDate = millisToMMMdd(data.getTimecards().get(0).getDate(), timeZone);
                date = firstDate + " - " + millisToMMMDDYYYY(data.getTimecards().get(data.getTimecards().size() - 1).getDate(), timeZone);
            }

            tvDate.setText(date + " (" + abbrTimeZone + ")");
            tvTotalHour.setText(String.format(context.getString(R.string.total_hours), Commons.getTotalWorkingHours(data.getTimecards())));

            if (data.getComments() != null && data.getComments().size() > 0) {
                tvComments.setVisibility(View.VISIBLE);
                // A comment entry whose text is null is shown as an empty string instead of null.
                String s = data.getComments().get(data.getComments().size() - 1).getComment() != null ? data.getComments().get(data.getComments().size() - 1).getComment() : "";
                tvComments.setText(s);
            } else {
                tvComments.setVisibility(View.INVISIBLE);
            }

            if (isArchive) {
                tvStatus.setVisibility(View.GONE);
                swipeRevealLayout.setLockDrag(false);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
            }

            // Managers see different labels than workers: "submitted" reads as for-approval and
            // "new" as pending. The approved and denied cases set only the text, so their
            // background comes from the layout or from a previous bind of this holder.
            switch (data.getStatus()) {
                case "submitted":
                    tvStatus.setText(context.getString(R.string.for_approval));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_lime_green));
                    break;

                case "approved":
                    tvStatus.setText(context.getString(R.string.approved));
                    break;

                case "new":
                    tvStatus.setText(context.getString(R.string.pending));
                    tvStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_oblong_lime_green));
                    break;

                case "denied":
                    tvStatus.setText(context.getString(R.string.reject));
                    break;
            }
        }
    }

    /**
     * A new formatter is built on each call, and Locale.US keeps month abbreviations in English.
     * TimeZone.getTimeZone falls back to GMT for an unrecognised ID rather than failing.
     */
    private String millisToMMMDDYYYY(long milli, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(milli));
    }

    /**
     * Same as the helper above but without the year, for the start of a date range, where the year
     * only appears after the end date.
     */
    private String millisToMMMdd(long milli, String timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(new Date(milli));
    }
}
