package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One editable profile field: type is "text", "radio" or "list", required is the text
 * "true" or "false", and list holds the choices of a list field.
 */
public class ProfileSettingsField {

    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * This is text, not a boolean. Compare with "true".equals(...), since a missing key gives
     * null.
     */
    @SerializedName("required")
    @Expose
    private String required;
    /**
     * Used by list fields; for text and radio fields, or when absent, it may be null.
     */
    @SerializedName("list")
    @Expose
    private List<String> list;

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRequired() {
        return required;
    }

    public List<String> getList() {
        return list;
    }
}
