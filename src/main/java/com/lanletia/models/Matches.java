/*
 * Groups the matches under one job title as a parent row for the expandable RecyclerView library,
 * which gets through getChildList the same list that getListOfMatches returns, and starts
 * collapsed.
 */
package com.lanletia.models;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class Matches implements Parent<Match>{

    private String jobTitle;
    private List<Match> listOfMatches;
    private boolean isSelected;
    private int unreadCount;
    private int readCount;

    /**
     * The counts are taken as given, readCount before unreadCount, and are not computed from
     * listOfMatches. They match the list only if the caller passed matching numbers, and
     * setUnreadCount changes one count without touching the list.
     */
    public Matches(String jobTitle,int readCount, int unreadCount,List<Match> listOfMatches) {

        this.jobTitle = jobTitle;
        this.listOfMatches = listOfMatches;
        this.unreadCount = unreadCount;
        this.readCount = readCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public List<Match> getListOfMatches() {
        return listOfMatches;
    }

    @Override
    public List<Match> getChildList() {
        return listOfMatches;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

}
