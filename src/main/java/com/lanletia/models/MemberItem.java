/*
 * Member record read from the "member_item" key of UserResponse: plain keyword strings, and the
 * KeywordFilter objects under "keywords_v2".
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberItem {

    @SerializedName("keywords")
    @Expose
    private List<String> keywords;
    /**
     * Either list is null, not empty, when its key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("keywords_v2")
    @Expose
    private List<KeywordFilter> keywordFilterList;

    public List<String> getKeywords() {
        return keywords;
    }

    public List<KeywordFilter> getKeywordFilterList() {
        return keywordFilterList;
    }
}
