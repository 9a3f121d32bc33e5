/*
 * Gson model for the body returned by the onboarding request; each JSON key comes from its
 * @SerializedName annotation. @Expose matters only if the Gson instance is built to exclude
 * unannotated fields. Boxed types are used, so a key missing from the JSON leaves its field null
 * instead of taking a primitive default.
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnBoardingResponse {

    /**
     * getOnBoarding reads this flag to choose between its success and failure callbacks; the body
     * is passed on only when the flag is true.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("company_id")
    @Expose
    private String companyId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("has_packet")
    @Expose
    private Boolean hasPacket;

    /**
     * Nothing here links activeForms to totalForms, so callers cannot rely on any relation between
     * the two counts.
     */
    @SerializedName("active_forms")
    @Expose
    private Integer activeForms;

    @SerializedName("total_forms")
    @Expose
    private Integer totalForms;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns null when the key was absent, so unboxing it directly would throw.
     */
    public Boolean getHasPacket() {
        return hasPacket;
    }

    public void setHasPacket(Boolean hasPacket) {
        this.hasPacket = hasPacket;
    }

    public Integer getActiveForms() {
        return activeForms;
    }

    public void setActiveForms(Integer activeForms) {
        this.activeForms = activeForms;
    }

    public Integer getTotalForms() {
        return totalForms;
    }

    public void setTotalForms(Integer totalForms) {
        this.totalForms = totalForms;
    }
}
