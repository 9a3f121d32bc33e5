/*
 * Shows a paged list of job matches in a RecyclerView. A null entry in the list stands for a
 * loading row with a progress bar, and every other entry is drawn as a job card. The caller
 * supplies the list, a date mode string and a JobOpenListener, and updateData swaps both the list
 * and the mode and then redraws everything. Binding a card picks which date to show from the mode,
 * shows or hides the video link and the applied badge, and styles the border by whether the match
 * has been read. A tap restyles the card as read through markAsRead and then hands the match to
 * the listener.
 */
package com.lanletia.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.JobOpenListener;
import com.lanletia.models.Match;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; a null list
     * entry maps to VIEW_TYPE_LOADING.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Context context;
    /**
     * Backing list, read directly by position; entries may be null, and each null becomes a
     * loading row rather than a job card.
     */
    private List<Match> jobList;
    /**
     * Selects the date shown on each card: created_date, modify_date or hide_date. It must not be
     * null, because onBindViewHolder switches on it.
     */
    private String dateConfig;
    private JobOpenListener jobOpenListener;

    public MatchAdapter(Context context, String dateConfig, List<Match> jobList, JobOpenListener jobOpenListener) {
        this.context = context;
        this.jobList = jobList;
        this.jobOpenListener = jobOpenListener;
        this.dateConfig = dateConfig;
    }

    /**
     * Keeps the given list reference and date mode, then rebinds every row; no per-item change
     * events are sent.
     */
    public void updateData(String dateConfig, List<Match> jobList) {
        this.dateConfig = dateConfig;
        this.jobList = jobList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than VIEW_TYPE_ITEM falls through to the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_job_list, parent, false);

            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
        // Loading holders have nothing to bind, so only job cards receive data.
        if (vh instanceof ViewHolder) {
            final Match match = jobList.get(position);
            final ViewHolder holder = (ViewHolder) vh;
            // The video area shows only when both the file name and the URL are non-empty; a file
            // name with an empty URL still hides it. Both else branches set GONE so a recycled
            // holder cannot keep the video area from an earlier match.
            if (match.getVideoFileName() != null && !match.getVideoFileName().isEmpty()) {
                if (match.getVideoUrl() != null && !match.getVideoUrl().isEmpty()) {
                    holder. rlVideo.setVisibility(View.VISIBLE);
                    holder.rlVideo.setOnClickListener(view -> jobOpenListener.onOpenVideo(match.getVideoUrl(), match.getVideoTitle()));
                }
                else
                    holder. rlVideo.setVisibility(View.GONE);
            }
            else
                holder. rlVideo.setVisibility(View.GONE);
            // Switching on a null dateConfig throws NullPointerException. A value that matches
            // none of the three cases leaves the time view as the recycled holder last had it.
            switch (dateConfig) {
                case "created_date":
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText(BasicUtils.dateFormatter(match.getDateEnterString()));
                    break;
                case "modify_date":
                    holder.time.setVisibility(View.VISIBLE);
                    holder.time.setText(BasicUtils.utcToStringDate(match.getLastModified()));
                    break;
                case "hide_date":
                    holder.time.setVisibility(View.GONE);
                    break;
            }
            holder.jobTitle.setText(match.getJobTitle());
            // Set on every bind, so the title colour does not depend on what the holder showed
            // before.
            holder.jobTitle.setTextColor(context.getResources().getColor(R.color.primary_text));
            // The literal text "null" is treated like a missing description. The HTML is parsed
            // twice: the first pass drops tags, and the second decodes entities that were escaped
            // twice, so "&amp;amp;" becomes "&amp;" and then "&".
            if (match.getJobDesc() != null && !match.getJobDesc().equals("null")) {
                String text = stripHtml(match.getJobDesc()).toString();
                holder.jobDesc.setText(Html.fromHtml(text).toString());
            } else {
                holder.jobDesc.setText("No Description");
            }
            // City and state are joined with one space. A null part appears as the word null,
            // because Java string concatenation prints null that way.
            holder.jobLocation.setText(match.getJobCity() + " " + match.getJobState());
            // Unread matches get the mint border and read ones get the rec border. Padding is set
            // again after each background change because a background drawable can replace the
            // view's own padding. The padding is 10dp on every side of viewInfo and 5dp on the top
            // of viewNext.
            if (!match.isRead()) {
                // Both branches give the same look. The check only picks between setBackground
                // with a loaded Drawable and the older setBackgroundResource.
                if (BasicUtils.checkIfJellyBeanOrLater()) {
                    holder.viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                    holder.viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                    holder.viewInfo.setPadding(BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f));
                    holder.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5f), 0, 0);
                } else {
                    holder.viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                    holder.viewNext.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                    holder.viewInfo.setPadding(BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f));
                    holder.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5f), 0, 0);
                }

            } else {
                if (BasicUtils.checkIfJellyBeanOrLater()) {
                    holder.viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
                    holder.viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
                } else {
                    holder.viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
                    holder.viewNext.setBackgroundResource(R.drawable.bg_rounded_border_rec);
                }
                holder.viewInfo.setPadding(BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f));
                holder.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5f), 0, 0);
            }

             // Only the exact string "true" shows the applied badge; null or any other text, such
             // as "True", hides it.
             if (match.getJobApplied() != null && match.getJobApplied().equals("true")) {
                holder.frameJobApplied.setVisibility(View.VISIBLE);
            } else {
                holder.frameJobApplied.setVisibility(View.GONE);
            }

            // The listener captures this bind's match and holder. markAsRead runs first, so the
            // card looks read before the listener opens the job. It changes only the views, not
            // the Match, so a later bind styles the card from match.isRead() again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    markAsRead(holder);
                    jobOpenListener.onJobOpen(match);
                }
            });
        }
    }

    /**
     * Loads a drawable resource. On Lollipop and later it uses the overload that takes a theme,
     * passing null; on older versions it uses the single-argument form.
     */
    public Drawable getDrawable(Context context, int res) {
        if (BasicUtils.checkIfLollipopOrLater())
            return context.getResources().getDrawable(res, null);
        else
            return context.getResources().getDrawable(res);
    }

    @Override
    public int getItemCount() {
        // Counts loading placeholders too, since they are null entries in the same list.
        return jobList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Match match = jobList.get(position);
        return match == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Remove html tags and format the html
     */
    @SuppressWarnings("deprecation")
    private Spanned stripHtml(String html) {
        // Uses FROM_HTML_MODE_LEGACY on Android N and later, where the one-argument fromHtml is
        // deprecated. The returned Spanned keeps styling, which the caller drops with toString.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Holds the views of one row_job_list card, found once per holder so that binding does no view
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView jobTitle;
        TextView jobDesc;
        TextView jobLocation;
        TextView time;
        LinearLayout viewInfo;
        LinearLayout viewNext;
        public FrameLayout frameJobApplied;
        public TextView tvAppliedStatus;
        RelativeLayout rlVideo;

        ViewHolder(View v) {
            super(v);
            jobTitle = v.findViewById(R.id.job_title);
            jobDesc = v.findViewById(R.id.tv_job_desc);
            jobLocation = v.findViewById(R.id.tv_job_loc);
            time = v.findViewById(R.id.tv_time);
            viewInfo = v.findViewById(R.id.view_job_infos);
            viewNext = v.findViewById(R.id.view_next);
            frameJobApplied = v.findViewById(R.id.frame_job_applied);
            tvAppliedStatus = v.findViewById(R.id.tv_applied);
            rlVideo = v.findViewById(R.id.rl_video);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Applies the same read-style border and padding that onBindViewHolder uses for read matches,
     * directly on the tapped holder's views.
     */
    private void markAsRead(ViewHolder holder) {
        if (BasicUtils.checkIfJellyBeanOrLater()) {
            holder.viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            holder.viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            holder.viewInfo.setPadding(BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f));
            holder.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5f), 0, 0);
        } else {
            holder.viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            holder.viewNext.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            holder.viewInfo.setPadding(BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f), BasicUtils.convertDpToPixel(10f));
            holder.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5f), 0, 0);
        }
    }
}
