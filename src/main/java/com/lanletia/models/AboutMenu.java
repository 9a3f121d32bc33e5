package com.lanletia.models;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Serializable menu entry holding a display name, either a website address with an icon URL or a
 * Drawable icon, an int sub-menu flag and a count. Each of the three constructors sets a different
 * subset; the rest stay null or zero until their setters run.
 */
public class AboutMenu implements Serializable {

    private String menuName;
    private String iconUrl;
    private String websiteAddress;
    private int isSubMenu;
    private Drawable icon;
    /**
     * Not set by any constructor, so it reads 0 until setCount is called.
     */
    private int count;

    /**
     * Argument order matters: the second argument becomes websiteAddress and the third becomes
     * iconUrl, the reverse of their field order.
     */
    public AboutMenu(String name, String url, String iconUrl, int isSubMenu) {
        this.menuName = name;
        this.websiteAddress = url;
        this.iconUrl = iconUrl;
        this.isSubMenu = isSubMenu;
    }

    public AboutMenu(String name, Drawable icon, int isSubMenu) {
        this.menuName = name;
        this.icon = icon;
        this.isSubMenu = isSubMenu;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsSubMenu(int isSubMenu) {
        this.isSubMenu = isSubMenu;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Name-only form: isSubMenu and count stay 0, and the icon, URL and address stay null.
     */
    public AboutMenu(String name) {
        this.menuName = name;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getWebsiteAddress() {
        return websiteAddress;
    }

    public void setWebsiteAddress(String websiteAddress) {
        this.websiteAddress = websiteAddress;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsSubMenu() {
        return isSubMenu;
    }


}
