/*
 * Carries one job posting as Gson reads it from JSON, with each annotated field bound to a fixed
 * key such as job_title or Jobscity, plus six fields with no annotations that are set in code
 * through their setters. Every value is kept as a String except the three flags viewed, is_read
 * and is_applied, which are primitives and so read false when their keys are absent. The methods
 * are plain accessors with no checks, so null passes through unchanged. Match extends this class
 * and replaces how the read flag is stored.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Job implements Serializable
{

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding or removing a field does not by itself make earlier serialized instances unreadable;
     * changing this value does.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Two separate identifiers are bound, the capitalised Id key here and _id below; getId and
     * get_id return them independently and nothing links the two.
     */
    @SerializedName("Id")
    @Expose
    private String Id;

    @SerializedName("_id")
    @Expose
    private String _id;

    @Expose
    @SerializedName("job_title")
    private String jobTitle;

    @Expose
    @SerializedName("company_id")
    private String companyID;

    @Expose
    @SerializedName("division")
    private String division;

    @Expose
    @SerializedName("Reference")
    private String reference;

    @Expose
    @SerializedName("Job_Category")
    private String jobCategory;

    @SerializedName("FullName")
    @Expose
    private String fullName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("contact_number")
    @Expose
    private String contactNumber;

    /**
     * The dateenter and dateenter_strg keys are kept side by side as raw strings, and this class
     * parses neither nor checks one against the other.
     */
    @SerializedName("dateenter")
    @Expose
    private String dateEnter;

    @SerializedName("dateenter_strg")
    @Expose
    private String dateEnterString;


    @SerializedName("lastmodified")
    @Expose
    private String lastModified;

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("job_desc")
    @Expose
    private String jobDesc;
    @SerializedName("job_desc_search")
    @Expose
    private String jobDescSearch;
    @SerializedName("Jobscity")
    @Expose
    private String jobCity;
    @SerializedName("Jobsstate")
    @Expose
    private String jobState;
    @SerializedName("JobsZip")
    @Expose
    private String jobZip;
    @SerializedName("EmploymentTerm")
    @Expose
    private String jobEmploymentTerm;
    @Expose
    @SerializedName("ApplyLink")
    private String applyLink;
    @Expose
    @SerializedName("video_title")
    private String videoTitle;


    @Expose
    @SerializedName("original_video_filename")
    private String originalVideoFileName;

    @Expose
    @SerializedName("video_filename")
    private String videoFileName;

    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * Primitive booleans: a missing key or a JSON null leaves the field false, so a false value
     * does not distinguish a reported false from an absent one.
     */
    @Expose
    @SerializedName("viewed")
    private boolean viewed;
    @Expose
    @SerializedName("is_read")
    private boolean isRead;

    /**
     * The explicit false matches the primitive default; the String field applied below is separate
     * state with its own accessors, getJobApplied and setJobApplied, and setApplied never changes
     * it.
     */
    @Expose
    @SerializedName("is_applied")
    private boolean isApplied = false;

    private String applied;
    private String dateApplied;
    private String jobLocation;
    /**
     * lastModifiedAts is unbound here, unlike lastmodified, which is read from JSON; JobAlert
     * binds its counterpart to the lastmodifiedATS key.
     */
    private String lastModifiedAts;
    private String uniqueKey;
    private String dateConfig;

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

    public String getVideoFileName()
    {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName)
    {
        this.videoFileName = videoFileName;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public boolean isApplied() {
        return isApplied;
    }

    /**
     * Writes only the boolean is_applied flag; the String kept in applied is reached through
     * getJobApplied and setJobApplied instead.
     */
    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Match overrides both read accessors with its own field, so on a Match instance this field,
     * filled from is_read, is not what isRead returns.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public String getDateConfig() {
        return dateConfig;
    }

    public void setDateConfig(String dateConfig) {
        this.dateConfig = dateConfig;
    }

    public String getLastModifiedAts() {
        return lastModifiedAts;
    }

    public void setLastModifiedAts(String lastModifiedAts) {
        this.lastModifiedAts = lastModifiedAts;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Returns the unannotated String field applied, not the is_applied boolean that isApplied
     * reads.
     */
    public String getJobApplied() {
        return applied;
    }

    public void setJobApplied(String applied) {
        this.applied = applied;
    }

    public String getDateApplied() {
        return dateApplied;
    }

    public void setDateApplied(String dateApplied) {
        this.dateApplied = dateApplied;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDateEnter() {
        return dateEnter;
    }

    public void setDateEnter(String dateEnter) {
        this.dateEnter = dateEnter;
    }

    public String getDateEnterString() {
        return dateEnterString;
    }

    public void setDateEnterString(String dateEnterString) {
        this.dateEnterString = dateEnterString;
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

    public String getJobCity() {
        return jobCity;
    }

    public void setJobCity(String jobCity) {
        this.jobCity = jobCity;
    }

    public String getJobState() {
        return jobState;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * setJobZip and getJobZip both act on the JobsZip-bound field; like every setter here it
     * stores the argument as given, including null.
     */
    public void setJobZip(String jobZip) {
        this.jobZip = jobZip;
    }

    public String getJobEmploymentTerm() {
        return jobEmploymentTerm;
    }

    public void setJobEmploymentTerm(String jobEmploymentTerm) {
        this.jobEmploymentTerm = jobEmploymentTerm;
    }

    public String getJobZip() {
        return jobZip;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getApplyLink() {
        return applyLink;
    }

    public void setApplyLink(String applyLink) {
        this.applyLink = applyLink;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
}
