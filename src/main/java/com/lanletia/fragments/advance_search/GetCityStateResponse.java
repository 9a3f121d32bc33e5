/*
 * Holds the success flag and the lists of state and city names that Gson reads from a city and
 * state lookup response, exposed through read-only getters.
 */
package com.lanletia.fragments.advance_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCityStateResponse {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("state")
    @Expose
    private List<String> state;
    @SerializedName("city")
    @Expose
    private List<String> city;

    public boolean getSuccess() {
        return success;
    }

    public List<String> getState() {
        return state;
    }

    public List<String> getCity() {
        return city;
    }
}
