/*
 * Request body for a job-match list query, filled only through setters and serialized by Gson
 * under the JSON keys in each @SerializedName; every field carries @Expose, and a setter never
 * called leaves its field null.
 */
package com.lanletia.fragments.alerts_matches.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.KeywordFilter;

import java.util.List;

public class JobMatchListBody {

    @SerializedName("company_id")
    @Expose
    private String companyId;
    /**
     * The keyword filters are sent as a JSON array of KeywordFilter objects under "keywords_v2".
     */
    @SerializedName("keywords_v2")
    @Expose
    private List<KeywordFilter> keywordsV2;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("location_state")
    @Expose
    private String locationState;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setKeywordsV2(List<KeywordFilter> keywordsV2) {
        this.keywordsV2 = keywordsV2;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }
}
