package com.lanletia.helpers;

/**
 * A city (type 0) or state (type 1) picked in the advanced search dialogs.
 */
public interface SortCityStateSearchListener {
    void onCityStateSelected(int type, String value);
}
