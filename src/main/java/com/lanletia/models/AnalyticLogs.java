/*
 * Immutable pair of a timestamp string and an action code, both fixed by the constructor and only
 * readable afterwards.
 */
package com.lanletia.models;

public class AnalyticLogs {

    private String timeStamp;
    private String action;

    public AnalyticLogs(String timeStamp, String actionCode) {
        this.timeStamp = timeStamp;
        this.action = actionCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getAction() {
        return action;
    }


}
