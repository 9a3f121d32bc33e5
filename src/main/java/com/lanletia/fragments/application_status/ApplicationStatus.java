/*
 * One step of an application's status list, filled by Gson from JSON; the class has only getters,
 * so it is populated by deserialization.
 */
package com.lanletia.fragments.application_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationStatus {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A missing "index" key leaves this primitive at 0.
     */
    @SerializedName("index")
    @Expose
    private int index;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
