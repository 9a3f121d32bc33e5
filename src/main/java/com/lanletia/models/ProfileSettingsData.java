/*
 * The "data" of ProfileSettingsResponse: the list of ProfileSettingsField entries, null if the
 * reply has no "fields" key.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileSettingsData {

    @SerializedName("fields")
    @Expose
    private List<ProfileSettingsField> fields;

    public List<ProfileSettingsField> getFields() {
        return fields;
    }
}
