package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One job-alert keyword; read from member_item.keywords_v2 and sent back unchanged in the
 * match-count request, so the app itself never reads its fields.
 */
public class KeywordFilter {

    /**
     * Private with no accessor, so only Gson reads and writes it.
     */
    @SerializedName("keyword")
    @Expose
    private String keyword;
}
