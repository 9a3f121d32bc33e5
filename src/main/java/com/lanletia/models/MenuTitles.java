/*
 * Describes one titled menu row with an icon, optional web address, counter and update flag,
 * acting as a parent for the expandable RecyclerView library whose children are the AboutMenu
 * entries.
 */
package com.lanletia.models;

import android.graphics.drawable.Drawable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

public class MenuTitles implements Parent<AboutMenu> {

    private String title;
    private Drawable icon;
    private String subMenuIcon;
    private int counter;
    private List<AboutMenu> aboutMenus;
    private String webUrl;

    private boolean hasUpdates = false;

    public boolean isHasUpdates() {
        return hasUpdates;
    }

    public void setHasUpdates(boolean hasUpdates) {
        this.hasUpdates = hasUpdates;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public List<AboutMenu> getAboutMenus() {
        return aboutMenus;
    }

    /**
     * Replacing the list also changes what getChildList hands to the library, since both read the
     * same field; this class sends no change notification.
     */
    public void setAboutMenus(List<AboutMenu> aboutMenus) {
        this.aboutMenus = aboutMenus;
    }

    /**
     * Sets only title, icon, subMenuIcon and the child list; counter starts at 0, webUrl at null
     * and hasUpdates at false until their setters run.
     */
    public MenuTitles(String title, Drawable icon, String subMenuIcon, List<AboutMenu> aboutMenus) {
        this.title = title;
        this.icon = icon;
        this.subMenuIcon = subMenuIcon;
        this.aboutMenus = aboutMenus;
    }

    public String getSubMenuIcon() {
        return subMenuIcon;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public List<AboutMenu> getChildList() {
        return aboutMenus;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
