package com.lanletia.helpers;

/**
 * Choices of the advanced search dialogs: a sort option, or a city (type 0) or state (type 1).
 */
public interface SortCityStateSearchListener {
    void onSortChanged(int which, String title);

    /**
     * value is the chosen city or state, according to type.
     */
    void onCityStateSelected(int type, String value);
}
