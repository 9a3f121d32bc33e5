/*
 * Reply with a success flag and, under "data", a Company object from the models package; it is
 * null if "data" is absent.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Company;

public class LocationResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private Company company;

    public boolean getSuccess() {
        return success;
    }

    public Company getCompany() {
        return company;
    }
}
