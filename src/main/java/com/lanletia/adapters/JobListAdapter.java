/*
 * Shows job search results as cards, and a null entry in the list stands for a loading row at that
 * position. Each job card gets a title, an optional video button, a description, a date chosen by
 * dateConfig, a "city, state" line and an applied badge. Whether the description shows depends on
 * a preference read once in the constructor. Taps on the card, its next area or the video button
 * go to the JobOpenListener. setJobList and filterList swap in a new list and redraw everything.
 */
package com.lanletia.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.JobOpenListener;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    private OnItemClickListener onItemClickListener;

    /**
     * View types returned by getItemViewType: real jobs use 0, null placeholders use 1.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private List<Job> list;
    /**
     * Highest position animated so far by setAnimation; -1 lets position 0 animate first.
     */
    private int lastPosition = -1;

    /**
     * Read from preferences once in the constructor; a changed setting applies only to an adapter
     * built afterwards.
     */
    private boolean isShowJobDescription = false;

    private JobOpenListener listener;

    /**
     * Which date each row shows: "modify_date", "created_date" or "hide_date". If null at
     * construction, it is taken from the first job bound and then kept for every later row.
     */
    private String dateConfig;

    public JobListAdapter(Activity activity, String dateConfig, List<Job> items, JobOpenListener listener) {
        this.ctx = activity;
        this.list = items;
        this.listener = listener;
        this.dateConfig = dateConfig;
        isShowJobDescription = PreferenceHelper.getInstance(activity).getBoolean("is_show_job_description");
    }

    public void setJobList(List<Job> items) {
        this.list = items;
        // Keeps the given reference rather than a copy, so later changes to items show after the
        // next notify.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_job_list, parent, false);
            return new JobViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {

        // Loading rows hold only a progress bar and have nothing to bind.
        if (vh instanceof JobViewHolder) {
            final Job job = list.get(position);
            final JobViewHolder holder = (JobViewHolder) vh;
            holder.jobTitle.setText(job.getJobTitle());
            // A null or empty video URL hides the video button; otherwise tapping it passes the
            // URL and title to onOpenVideo.
            if (job.getVideoUrl() != null && !job.getVideoUrl().isEmpty()) {
                holder.rlVideo.setVisibility(View.VISIBLE);
                //Video
                holder.rlVideo.setOnClickListener(view -> listener.onOpenVideo(job.getVideoUrl(), job.getVideoTitle()));
            } else {
                holder.rlVideo.setVisibility(View.GONE);
            }

            // The location text is smaller when the description line is shown: 13 sp against 15
            // sp.
            if (isShowJobDescription) {
                holder.jobLocation.setTextSize(13);
                holder.jobDesc.setVisibility(View.VISIBLE);
            } else {
                holder.jobLocation.setTextSize(15);
                holder.jobDesc.setVisibility(View.GONE);
            }
            holder.jobTitle.setTextColor(ctx.getResources().getColor(R.color.primary_text));

            // The literal text "null" counts as no description, as does a null value.
            if (job.getJobDesc() == null || job.getJobDesc().equals("null")) {
                holder.jobDesc.setText(ctx.getString(R.string.no_description));
            } else {
                // The text is parsed as HTML twice, so entity-escaped markup such as &lt;b&gt; is
                // turned into tags and then stripped as well.
                String description = stripHtml(job.getJobDesc()).toString();
                holder.jobDesc.setText(Html.fromHtml(description).toString());
            }

            // Example: built with null, and the first bound job reports "created_date", so every
            // row from then on shows its entry date, whatever later jobs report.
            if (dateConfig == null) {
                dateConfig = job.getDateConfig();
            }

            // dateConfig must be non-null here, since a switch on a null String throws
            // NullPointerException; values other than these three leave the time view as it was.
            switch (dateConfig) {
                case "modify_date":
                    if (job.getLastModified() == null || job.getLastModified().isEmpty()) {
                        holder.time.setVisibility(View.GONE);
                    } else {
                        holder.time.setVisibility(View.VISIBLE);
                        holder.time.setText(BasicUtils.utcToStringDate(job.getLastModified()));
                    }
                    break;
                case "created_date":
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText(BasicUtils.dateFormatter(job.getDateEnterString()));
                    break;
                case "hide_date":
                    holder.time.setVisibility(View.GONE);
                    break;
            }

            // Absent parts are null or the text "null". City "Austin" and state "TX" give "Austin,
            // TX"; state alone gives "TX", city alone gives "Austin", and neither gives an empty
            // line.
            StringBuilder jobLocation = new StringBuilder();
            if (job.getJobCity() != null && !job.getJobCity().equals("null")) {
                jobLocation.append(job.getJobCity());
            }

            if (!jobLocation.toString().isEmpty() && (job.getJobState() != null && !job.getJobState().equals("null"))) {
                jobLocation.append(", ").append(job.getJobState());
            } else if (job.getJobState() != null && !job.getJobState().equals("null")) {
                jobLocation.append(job.getJobState());
            }

            if (!jobLocation.toString().isEmpty()) {
                holder.jobLocation.setText(jobLocation.toString());
            } else {
                holder.jobLocation.setText("");
            }

            // The badge shows when getJobApplied() is the text "true" or isApplied() is true;
            // either one is enough.
            if ((job.getJobApplied() == null || !job.getJobApplied().equals("true")) && !job.isApplied()) {
                holder.frameJobApplied.setVisibility(View.GONE);
            } else {
                holder.frameJobApplied.setVisibility(View.VISIBLE);
            }

            // Both the card body and the next area open the same job.
            holder.llViewJob.setOnClickListener(view -> listener.onJobOpen(job));

            holder.llViewNext.setOnClickListener(view -> listener.onJobOpen(job));
        }
    }

    public void filterList(List<Job> filterdNames) {
        this.list = filterdNames;
        notifyDataSetChanged();
    }

    /**
     * Uses the legacy parsing mode on Android N and above, matching the one-argument call that
     * older versions need.
     */
    private Spanned stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null; a null entry still counts and is drawn as a loading row.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    /**
     * Animates a row only the first time a position beyond all earlier ones is reached, so
     * scrolling back up does not replay the slide-in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Job obj, int position);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }
    }

    public class JobViewHolder extends RecyclerView.ViewHolder {
        public TextView jobTitle, jobLocation, jobDesc, time;
        FrameLayout frameJobApplied;
        TextView tvAppliedStatus;
        private RelativeLayout rlVideo;
        LinearLayout llViewJob, llViewNext;

        public JobViewHolder(View v) {
            super(v);
            jobTitle = (TextView) v.findViewById(R.id.job_title);
            jobDesc = (TextView) v.findViewById(R.id.tv_job_desc);
            jobLocation = (TextView) v.findViewById(R.id.tv_job_loc);
            time = (TextView) v.findViewById(R.id.tv_time);
            frameJobApplied = (FrameLayout) v.findViewById(R.id.frame_job_applied);
            tvAppliedStatus = (TextView) v.findViewById(R.id.tv_applied);
            rlVideo = (RelativeLayout) v.findViewById(R.id.rl_video);

            llViewJob = (LinearLayout) v.findViewById(R.id.view_job_infos);
            llViewNext = (LinearLayout) v.findViewById(R.id.view_next);
        }
    }
}
