package com.lanletia.models;

/**
 * Match counts for one keyword of the match-count reply: count matches in all, unread of them
 * not yet read.
 */
public class JobCountUnread {

    private String key;
    private int count;
    private int unread;

    /**
     * Values are stored as given, with no check that unread is at most count. There are no
     * setters.
     */
    public JobCountUnread(String key, int count, int unread) {
        this.key = key;
        this.count = count;
        this.unread = unread;
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }

    public int getUnread() {
        return unread;
    }
}
