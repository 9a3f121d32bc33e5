/*
 * Holds a labelled list entry with two independent flags, selected and hasMatch, both starting
 * false, and reports the fixed type code 1 through its getType override of ListItem.
 */
package com.lanletia.models;

public class Item extends ListItem {

    private String itemLabel;
    private boolean isSelected = false;
    private boolean hasMatch = false;

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isHasMatch() {
        return hasMatch;
    }

    public void setHasMatch(boolean hasMatch) {
        this.hasMatch = hasMatch;
    }

    @Override
    public int getType() {
        // The code is a constant, so every Item reports 1 whatever its label or flags.
        return 1;
    }
}
