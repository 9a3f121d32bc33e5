/*
 * Holds one job record as Gson reads it from JSON, using largely the same keys as Job but as a
 * separate type with no inheritance between the two. Every field carries @Expose, so all of them
 * survive a Gson built to exclude unexposed fields. Most values are raw strings; the differences
 * from Job are the extra PayRate, is_ckeditor and lastmodifiedATS keys, a nullable Boolean for
 * viewed and a read flag bound to the key read rather than is_read. Unlike Job, the class is not
 * Serializable.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobAlert {

    /**
     * Both _id and Id are bound and kept apart; get_id and getId return them independently.
     */
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("company_id")
    @Expose
    private String companyId;
    @SerializedName("ApplyLink")
    @Expose
    private String applyLink;
    @SerializedName("division")
    @Expose
    private String division;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("EmploymentTerm")
    @Expose
    private String employmentTerm;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Job_Category")
    @Expose
    private String jobCategory;
    @SerializedName("JobsZip")
    @Expose
    private String jobsZip;
    @SerializedName("Jobscity")
    @Expose
    private String jobscity;
    @SerializedName("Jobsstate")
    @Expose
    private String jobsstate;
    /**
     * PayRate is kept as a string exactly as received; this class does no numeric parsing, so
     * whatever text the key holds is returned unchanged.
     */
    @SerializedName("PayRate")
    @Expose
    private String payRate;

    /**
     * The video keys original_video_filename, video_filename and video_title, plus video_url
     * further down, are independent strings with no consistency kept between them.
     */
    @SerializedName("original_video_filename")
    @Expose
    private String originalVideoFileName;

    @SerializedName("video_filename")
    @Expose
    private String videoFileName;

    @SerializedName("video_title")
    @Expose
    private String videoTitle;

    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * dateenter and dateenter_strg are stored separately as received; neither is parsed or checked
     * against the other.
     */
    @SerializedName("dateenter")
    @Expose
    private String dateenter;
    @SerializedName("dateenter_strg")
    @Expose
    private String dateenterStrg;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * An Integer rather than int, so a missing or null is_ckeditor key leaves null and
     * getIsCkeditor can return null; unboxing that into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("is_ckeditor")
    @Expose
    private Integer isCkeditor;
    @SerializedName("job_desc")
    @Expose
    private String jobDesc;
    @SerializedName("job_desc_search")
    @Expose
    private String jobDescSearch;
    @SerializedName("job_title")
    @Expose
    private String jobTitle;
    @SerializedName("lastmodified")
    @Expose
    private String lastmodified;
    /**
     * Bound to lastmodifiedATS, a key distinct from lastmodified above; Job keeps its similarly
     * named lastModifiedAts field unbound.
     */
    @SerializedName("lastmodifiedATS")
    @Expose
    private String lastmodifiedATS;

    /**
     * A primitive with an explicit false, so an absent is_applied key leaves false.
     */
    @Expose
    @SerializedName("is_applied")
    private boolean isApplied = false;

    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Declared as a Boolean object, unlike Job's primitive viewed, so an absent key yields null
     * from getViewed; callers that unbox it or compare it with true must handle null.
     */
    @Expose
    @SerializedName("viewed")
    private Boolean viewed;
    /**
     * Bound to the key read, not is_read as in Job, so the same payload parsed into the two
     * classes can fill the read flag in one and leave it false in the other.
     */
    @Expose
    @SerializedName("read")
    private boolean isRead;

    public String getDivision()
    {
        return division;
    }

    public void setDivision(String division)
    {
        this.division = division;
    }

    public String getVideoTitle()
    {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle)
    {
        this.videoTitle = videoTitle;
    }

    public String getOriginalVideoFileName()
    {
        return originalVideoFileName;
    }

    public void setOriginalVideoFileName(String originalVideoFileName)
    {
        this.originalVideoFileName = originalVideoFileName;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public String getVideoFileName()
    {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName)
    {
        this.videoFileName = videoFileName;
    }

    /**
     * Reads the is_applied flag; there is no separate String applied state here as there is in
     * Job.
     */
    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getApplyLink() {
        return applyLink;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public String getEmploymentTerm() {
        return employmentTerm;
    }

    public void setEmploymentTerm(String employmentTerm) {
        this.employmentTerm = employmentTerm;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getJobsZip() {
        return jobsZip;
    }

    public void setJobsZip(String jobsZip) {
        this.jobsZip = jobsZip;
    }

    public String getJobscity() {
        return jobscity;
    }

    public void setJobscity(String jobscity) {
        this.jobscity = jobscity;
    }

    public String getJobsstate() {
        return jobsstate;
    }

    public void setJobsstate(String jobsstate) {
        this.jobsstate = jobsstate;
    }

    public String getPayRate() {
        return payRate;
    }

    public void setPayRate(String payRate) {
        this.payRate = payRate;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDateenter() {
        return dateenter;
    }

    public void setDateenter(String dateenter) {
        this.dateenter = dateenter;
    }

    public String getDateenterStrg() {
        return dateenterStrg;
    }

    public void setDateenterStrg(String dateenterStrg) {
        this.dateenterStrg = dateenterStrg;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getIsCkeditor() {
        return isCkeditor;
    }

    public void setIsCkeditor(Integer isCkeditor) {
        this.isCkeditor = isCkeditor;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getJobDescSearch() {
        return jobDescSearch;
    }

    public void setJobDescSearch(String jobDescSearch) {
        this.jobDescSearch = jobDescSearch;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public String getLastmodifiedATS() {
        return lastmodifiedATS;
    }

    public void setLastmodifiedATS(String lastmodifiedATS) {
        this.lastmodifiedATS = lastmodifiedATS;
    }

    /**
     * Returns the boxed flag as stored, which is null when the viewed key was absent.
     */
    public Boolean getViewed() {
        return viewed;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }
}
