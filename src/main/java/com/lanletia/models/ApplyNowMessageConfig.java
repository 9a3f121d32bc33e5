package com.lanletia.models;

/**
 * Mutable holder for a title, two message lines and a type string, filled only through setters;
 * every field is null until its setter runs.
 */
public class ApplyNowMessageConfig {

    private String title;
    private String messageLine1;
    private String messageLine2;
    private String type;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessageLine1(String messageLine1) {
        this.messageLine1 = messageLine1;
    }

    public void setMessageLine2(String messageLine2) {
        this.messageLine2 = messageLine2;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessageLine1() {
        return messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public String getType() {
        return type;
    }
}
