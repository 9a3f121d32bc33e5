package com.lanletia.helpers;

import com.lanletia.models.Job;

/**
 * Row actions of the job and match lists: open a job, or play its video.
 */
public interface JobOpenListener {
    /**
     * JobMatchesFragment also marks the job read before opening it.
     */
    void onJobOpen(Job job);

    void onOpenVideo(String url, String title);
}
