/*
 * Binds one Match into a child row of an expandable list. bind shows or hides the video strip, the
 * date, the description, the location and the applied badge, and gives the row a mint border when
 * the match is unread or the plain border when it is read. Tapping the info or next area first
 * switches the row to the read border through setBgToRead, then reports the match and its parent
 * and child positions to the adapter's listener. Tapping the video strip sends the video URL and
 * title to the same listener. stripHtml and getDrawable choose the Html or Resources call that
 * suits the running Android version.
 */
package com.lanletia.fragments.alerts_matches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.lanletia.R;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Match;

/**
 * Views are looked up once in the constructor, and every later bind call on this reused holder
 * writes into them.
 */
class ListViewHolder extends ChildViewHolder {
    private TextView jobTitle, jobDesc, jobLocation, time;
    /**
     * Both areas open the job when tapped and always carry the same border drawable, so they look
     * like one card.
     */
    private LinearLayout viewInfo, viewNext;
    private FrameLayout frameJobApplied;
    private TextView tvAppliedStatus;
    /**
     * The loading overlay is hidden on every bind, so a bound row never shows it.
     */
    private RelativeLayout rlLoading;
    /**
     * The video strip appears only for matches with a non-empty video URL, and it takes the same
     * read or unread border as the card.
     */
    private RelativeLayout rlVideo;

    /**
     * Each ID must exist in the inflated row layout; findViewById returns null for a missing one,
     * and bind would then fail on that field.
     */
    public ListViewHolder(View v) {
        super(v);
        rlLoading = v.findViewById(R.id.rl_loading);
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

    /**
     * dateConfig is expected to be "modify_date", "created_date" or "hide_date". A null value
     * makes the String switch throw NullPointerException. Any other value leaves the time view
     * exactly as the previous bind of this holder set it.
     */
    public void bind(int parentPosition,
                     int childPosition,
                     String dateConfig,
                     Context context,
                     Match match,
                     ExpandableMatchesAdapter.OnSelectItemListener listener) {

        if(match.getVideoUrl() != null && !match.getVideoUrl().isEmpty()) {
            rlVideo.setVisibility(View.VISIBLE);

            // The listener captures this bind's match, so it is replaced every time the holder is
            // bound to another row.
            rlVideo.setOnClickListener(view -> {
                listener.onOpenVideo(match.getVideoUrl(), match.getVideoTitle());
            });
        }
        else {
            rlVideo.setVisibility(View.GONE);
        }
        rlLoading.setVisibility(View.GONE);

        switch (dateConfig) {
            case "modify_date":
                time.setVisibility(View.VISIBLE);
                // "modify_date" shows the match's last-modified value as converted by
                // BasicUtils.utcToStringDate, while "created_date" below formats the date-entered
                // string instead.
                time.setText(BasicUtils.utcToStringDate(match.getLastModified()));
                break;
            case "created_date":
                time.setVisibility(View.VISIBLE);
                time.setText(BasicUtils.dateFormatter(match.getDateEnterString()));

                break;
            case "hide_date":
                time.setVisibility(View.GONE);
                break;
        }

        jobTitle.setText(match.getJobTitle());
        // The colour is reset on every bind so that a recycled row cannot keep a colour set
        // elsewhere.
        jobTitle.setTextColor(context.getResources().getColor(R.color.primary_text));
        // The literal text "null" is treated the same as a missing description, so both cases show
        // "No Description".
        if (match.getJobDesc() != null && !match.getJobDesc().equals("null")) {
            // Parsing runs twice: the first pass turns markup into text, the second decodes
            // entities that were escaped inside the markup, e.g. "&amp;lt;b&amp;gt;" becomes
            // "&lt;b&gt;" and then "<b>", which comes out as plain text.
            String removeHtmlDesc = stripHtml(match.getJobDesc()).toString();
            jobDesc.setText(Html.fromHtml(removeHtmlDesc).toString());
        } else {
            jobDesc.setText("No Description");
        }
        // City and state are joined by a single space; a null part is printed as the word "null"
        // by string concatenation.
        jobLocation.setText(match.getJobCity() + " " + match.getJobState());

        // Matches not yet read get the mint border; read ones fall through to setBgToRead, which
        // applies the plain border.
        if (!match.isRead()) {
            if (BasicUtils.checkIfJellyBeanOrLater()) {
                rlVideo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                // Padding is set again after each background because a background drawable that
                // has its own padding can replace the view's padding.
                rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
                viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_mint));
                viewInfo.setPadding(BasicUtils.convertDpToPixel(10),  BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
                // viewNext gets only a 5dp top gap, while viewInfo is padded 10dp on every side.
                viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
            } else {
                rlVideo.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
                viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                viewNext.setBackgroundResource(R.drawable.bg_rounded_border_mint);
                viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
                viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
            }
        } else {
            setBgToRead(context);
        }

        // The badge checks for the string "true", which is the value the presenter writes when a
        // local applied record matches the job.
        if (match.getJobApplied() != null && match.getJobApplied().equals("true")) {
            frameJobApplied.setVisibility(View.VISIBLE);
        } else {
            frameJobApplied.setVisibility(View.GONE);
        }

        // The border changes before the listener runs, so the row looks read at once; the match's
        // own read flag is not changed here.
        viewInfo.setOnClickListener(view -> {
            setBgToRead(context);
            listener.onClickJob(match, parentPosition, childPosition);
        });
        viewNext.setOnClickListener(view -> {
            setBgToRead(context);
            listener.onClickJob(match, parentPosition, childPosition);

        });
    }

    /**
     * Uses the same padding as the unread branch, with only the drawable swapped, so the row keeps
     * its size when it turns read.
     */
    private void setBgToRead(Context context) {
        if (BasicUtils.checkIfJellyBeanOrLater()) {
            rlVideo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
            viewInfo.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            viewNext.setBackground(getDrawable(context, R.drawable.bg_rounded_border_rec));
            viewInfo.setPadding(BasicUtils.convertDpToPixel(10),  BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
            viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
        } else {
            rlVideo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
            viewInfo.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            viewNext.setBackgroundResource(R.drawable.bg_rounded_border_rec);
            viewInfo.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
            viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
        }
    }


    /**
     * On Android N and later, FROM_HTML_MODE_LEGACY gives the same output as the deprecated
     * one-argument call used on older versions, which the annotation keeps quiet.
     */
    @SuppressWarnings("deprecation")
    private Spanned stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
           return Html.fromHtml(html);
        }
    }

    /**
     * Uses the two-argument getDrawable with a null theme on Lollipop and later, and the
     * deprecated one-argument form below that.
     */
    public Drawable getDrawable(Context context, int i) {
        if (BasicUtils.checkIfLollipopOrLater())
            return context.getResources().getDrawable(i, null);
        return context.getResources().getDrawable(i);
    }
}
