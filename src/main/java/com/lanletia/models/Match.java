/*
 * Extends Job with its own read flag and two comparator functions that order matches by that flag
 * in opposite directions.
 */
package com.lanletia.models;

public class Match extends Job {

    private boolean isRead;

    @Override
    public boolean isRead() {
        return this.isRead;
    }

    @Override
    public void setRead(boolean read) {
        this.isRead = read;
    }

    /**
     * Puts unread first: a read o1 against an unread o2 gives 1, the reverse gives -1, and equal
     * flags give 0.
     */
    public static int sortUnread(Match o1, Match o2) {
        boolean isUnRead1 = o1.isRead();
        boolean isUnRead2 = o2.isRead();
        if (isUnRead1 && !isUnRead2) {
            return 1;
        } else return (isUnRead1 || !isUnRead2) ? 0 : -1;
    }

    /**
     * Mirror of sortUnread, placing read matches first.
     */
    public static int sortRead(Match o1, Match o2) {
        boolean isUnRead1 = o1.isRead();
        boolean isUnRead2 = o2.isRead();
        if (isUnRead1 && !isUnRead2) {
            return -1;
        } else return (isUnRead1 || !isUnRead2) ? 0 : 1;
    }
}
