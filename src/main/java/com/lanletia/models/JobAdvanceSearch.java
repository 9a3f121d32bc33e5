/*
 * Holds the advanced search filters as plain strings: title, description, state, city and the sort
 * choice. Being Serializable, it can be put into an Intent or Bundle. Every field starts null and
 * changes only through its setter.
 */
package com.lanletia.models;

import java.io.Serializable;

public class JobAdvanceSearch implements Serializable {

    private String title;
    private String description;
    private String state;
    private String city;
    private String sortBy;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
