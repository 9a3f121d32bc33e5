/*
 * One choice in a profile option list and whether it is selected; it is built and toggled through
 * setters, not read from JSON.
 */
package com.lanletia.models;

public class ProfileOption {

    private String option;
    private boolean selected;

    public String getOption() {
        return option;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
