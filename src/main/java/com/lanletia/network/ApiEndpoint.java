/*
 * Declares the app's HTTP calls as a Retrofit service interface: Retrofit builds the
 * implementation at runtime, joins each relative path to its base URL, and fills path, query,
 * body, form and multipart parameters from the arguments. Methods with a @Url argument have no
 * path of their own and send to whatever full address the caller passes, such as the
 * DOMAIN-prefixed strings in Consts. Single and Observable methods send the request only when
 * subscribed, and only work if the Retrofit instance has an RxJava call adapter. Call methods do
 * nothing until execute or enqueue is called, and each Call object can run just once.
 */
package com.lanletia.network;

import com.lanletia.applynow.ApplyJobResponse;
import com.lanletia.applynow.UpdateMemberResponse;
import com.lanletia.fragments.advance_search.GetCityStateResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobAlertResponse;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchListBody;
import com.lanletia.fragments.alerts_matches.presenter.JobMatchesBody;
import com.lanletia.fragments.application_status.ApplicationStatusResponse;
import com.lanletia.fragments.onboarding.presenter.AssignedPacketResponse;
import com.lanletia.fragments.onboarding.presenter.AuthenticationResponse;
import com.lanletia.fragments.onboarding.presenter.OnBoardingResponse;
import com.lanletia.fragments.onboarding.presenter.PlaidAuthResponse;
import com.lanletia.fragments.onboarding.presenter.PlaidCreateLinkTokenResponse;
import com.lanletia.fragments.ondemand.profile.presenter.CreateProfileResponse;
import com.lanletia.fragments.ondemand.profile.presenter.JobCategoryResponse;
import com.lanletia.fragments.ondemand.profile.presenter.JobRequirementsResponse;
import com.lanletia.fragments.ondemand.profile.presenter.ProfileBody;
import com.lanletia.jobmatches.JobMatchesResponse;
import com.lanletia.messages.MessagesResponse;
import com.lanletia.models.AppSettingsResponse;
import com.lanletia.models.ClientDashboardResponse;
import com.lanletia.models.Job;
import com.lanletia.models.JobCount;
import com.lanletia.models.JobSearchBody;
import com.lanletia.models.JobSubmissionResponse;
import com.lanletia.models.PrimaryInstitution;
import com.lanletia.models.ProfileSettingsResponse;
import com.lanletia.models.SuccessResponse;
import com.lanletia.models.UserJourneyMobileAppSettingsResponse;
import com.lanletia.models.UserResponse;
import com.lanletia.presenter.AddUserToOfficeNotifGroupResponse;
import com.lanletia.presenter.DateConfigResponse;
import com.lanletia.presenter.EmailVerifiedResponse;
import com.lanletia.presenter.ForceUpdateResponse;
import com.lanletia.presenter.JobSearchResponse;
import com.lanletia.presenter.LocationResponse;
import com.lanletia.presenter.ReferAFriendResponse;
import com.lanletia.presenter.SocialMediaResponse;
import com.lanletia.timesheet.presenter.AddTimeCardResponse;
import com.lanletia.timesheet.presenter.BodyUpdateTimeCard;
import com.lanletia.timesheet.presenter.CreateTimeSheetBody;
import com.lanletia.timesheet.presenter.CreateTimeSheetResponse;
import com.lanletia.timesheet.presenter.GetTimeSheetResponse;
import com.lanletia.timesheet.presenter.SyncDeletedTimeCardsBody;
import com.lanletia.timesheet.presenter.SyncTimeCardsBody;
import com.lanletia.timesheet.presenter.TimeRecordUsersBody;
import com.lanletia.timesheet.presenter.TimeRecordUsersResponse;
import com.lanletia.timesheet.presenter.TimeSheetSubmissionResponse;
import com.lanletia.timesheet.presenter.TimeSheetTimeRecordResponse;
import com.lanletia.timesheet.presenter.TimeSheetUserResponse;
import com.lanletia.timesheet.presenter.UpdateTimeCardResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each response body is parsed into the declared type by the Retrofit instance's converter. The
 * methods typed Call<Object> leave the body without a model class, so callers must inspect its
 * structure themselves.
 */
public interface ApiEndpoint {

    @GET
    Single<JobCount> checkNewJobs(@Url String url);

    @GET
    Single<SocialMediaResponse> getSocialMediaLink(@Url String url);

    /**
     * The company identifier is written into this path, the same text as
     * _API_TOTAL_NUMBER_OF_JOBS, so changing COMPANY_ID does not change this request.
     */
    @GET("admin/company/count/staffmax")
    Single<JobCount> getJobCount();

    @GET
    Single<JobCount> getMatchCount(@Url String url);

    @GET
    Single<UserResponse> getKeyWordCount(@Url String url);

    @GET
    Single<MessagesResponse> getMessages(@Url String url);

    /**
     * Retrofit's Observable adapter emits the parsed list once and then completes; an HTTP error
     * status arrives as onError, not as an empty list.
     */
    @GET
    Observable<List<Job>> getJobs(@Url String url);

    @GET
    Single<JobMatchesResponse> getJobMatchList(@Url String url);

    @GET
    Observable<List<ApplicationStatusResponse>> getApplicationStatus(@Url String url);

    /**
     * POST to a caller-supplied address, with the map converted into a single request body of
     * string keys and values.
     */
    @POST
    Single<JobSearchResponse> getSearchJobs(@Url String url, @Body HashMap<String, String> hashMap);

    @GET("api/career-resources/icon/{company_id}")
    Call<Object> careerResourceIcon(@Path("company_id") String companyId);

    @GET("api/user/profile/settings/{company_id}")
    Call<ProfileSettingsResponse> getProfileSettings(@Path("company_id") String companyId);

    @GET("app/user/info/{user_id}")
    Call<UserResponse> getUserInfo(@Path("user_id") String userId);

    @POST("app/addmember")
    Call<Object> createUser(@Body HashMap<String, String> hashMap);

    /**
     * The company goes in the query string while the profile is the body. For example, companyId
     * "7" sends to user-on-demand?company_id=7.
     */
    @POST("user-on-demand")
    Call<CreateProfileResponse> onDemandCreateProfile(@Query("company_id") String companyId, @Body ProfileBody profileBody);

    @GET("api/app/settings/{company_id}")
    Call<AppSettingsResponse> getAppSettings(@Path("company_id") String companyId);

    @GET("api/app/user-journey/settings/{company_id}")
    Call<UserJourneyMobileAppSettingsResponse> getUserJourneySettings(@Path("company_id") String companyId);

    @POST("api/analytics/log")
    Call<Object> referAFriendAnalyticLog(@Body HashMap<String, String> hashMap);

    /**
     * The body object and the company path segment are independent arguments; both must be
     * supplied for the request to be built.
     */
    @POST("app/timerecord/users/{company_id}")
    Call<TimeRecordUsersResponse> getTimeRecordUsers(@Body TimeRecordUsersBody timeRecordUsersBody, @Path("company_id") String companyId);

    @GET("app/get-primary-institution/{routing_number}")
    Call<PrimaryInstitution> getPrimaryInstitution(@Path("routing_number") String routingNumber);

    /**
     * Both identifiers fill path segments in order, so swapping the arguments produces a different
     * URL, not an error.
     */
    @GET("api/onboarding/authenticated/url/{workflow_instance_id}/{step_id}")
    Call<AuthenticationResponse> getOnBoardingAuthentication(@Path("workflow_instance_id") String workflowInstanceId, @Path("step_id") String stepId);

    @GET("job-requirements")
    Call<JobRequirementsResponse> getOnDemandJobRequirements();

    @GET("categories/list/{company_id}")
    Call<JobCategoryResponse> getOnDemandJobCategory(@Path("company_id") String companyId);

    @GET("api/config-settings/apply-link/{company_id}")
    Call<Object> getApplyLinkConfigSettings(@Path("company_id") String companyId);

    /**
     * The map is sent as the request body; whatever keys the caller puts in it are what the server
     * receives.
     */
    @POST("api/plaid/set-access-token")
    Call<PlaidAuthResponse> plaidSetAccessToken(@Body HashMap<String, String> hashMap);

    @GET
    Single<DateConfigResponse> getDateConfig(@Url String url);

    @GET("api/plaid/create-link-token")
    Call<PlaidCreateLinkTokenResponse> plaidCreateLinkToken();

    @GET("api/onboarding/{company_id}/{user_id}")
    Call<OnBoardingResponse> getOnBoarding(@Path("company_id") String companyId, @Path("user_id") String userId);

    @GET("group/office-notification/{user_id}")
    Call<AddUserToOfficeNotifGroupResponse> addUserToOfficeNotificationGroup(@Path("user_id") String userId);

    @GET("api/onboarding/assign/packets/{user_id}")
    Call<AssignedPacketResponse> getAssignedPackets(@Path("user_id") String userId);

    /**
     * Reads the timesheet-user record for one company and email, both passed as path segments that
     * Retrofit percent-encodes.
     */
    @GET("app/timerecord/timesheet-user/{company_id}/{email}")
    Call<TimeSheetTimeRecordResponse> getCompanyLocation(@Path("company_id") String companyId, @Path("email") String email);

    @POST("app/timerecord/timecard")
    Call<AddTimeCardResponse> addTimeCard(@Body HashMap<String, String> hashMap);

    /**
     * Without extra query parameters; getArchives uses the same path with showArchives and paging
     * added.
     */
    @GET("app/timerecord/timesheets/{timesheet_user_id}")
    Call<GetTimeSheetResponse> getTimeSheets(@Path("timesheet_user_id") String timesheetUserId);

    /**
     * The record to remove is named only by the path segment; no body is sent.
     */
    @DELETE("app/timerecord/timecard/{timecard_id}")
    Call<SuccessResponse> deleteTimeCard(@Path("timecard_id") String timecardId);

    @PUT("app/timerecord/timecard")
    Call<UpdateTimeCardResponse> updateTimeCard(@Body BodyUpdateTimeCard bodyUpdateTimeCard);

    @POST("api/jobs/matches")
    Call<Object> getMatchesCount(@Body JobMatchListBody jobMatchListBody);

    @DELETE("app/timerecord/timesheet/{timesheet_id}")
    Call<SuccessResponse> deleteTimeSheet(@Path("timesheet_id") String timesheetId);

    @POST("app/timerecord/timesheet")
    Call<CreateTimeSheetResponse> createTimeSheet(@Body CreateTimeSheetBody createTimeSheetBody);

    /**
     * lang is added as a query parameter; a null lang is left out of the URL.
     */
    @GET("api/job-submission/{company_id}")
    Call<JobSubmissionResponse> getJobSubmission(@Path("company_id") String companyId, @Query("lang") String lang);

    /**
     * The boolean query value is written as its string form, so true gives send_if_not=true.
     */
    @GET("api/email_verified/{user_id}")
    Call<EmailVerifiedResponse> emailVerifyChecker(@Path("user_id") String userId, @Query("send_if_not") boolean sendIfNot);

    /**
     * Form-encoded POST: each argument becomes one name=value pair in the body, and a null String
     * argument is left out of the form. The int is sent as its decimal text, e.g. isJob 1 gives
     * is_job=1.
     */
    @FormUrlEncoded
    @POST
    Single<ReferAFriendResponse> referAFriendSms(@Url String url, @Field("first_name") String firstName,
                                                 @Field("last_name") String lastName, @Field("referal_first_name") String referalFirstName,
                                                 @Field("referal_last_name") String referalLastName, @Field("email") String email,
                                                 @Field("phone") String phone, @Field("job_id") String jobId,
                                                 @Field("company_id") String companyId, @Field("user_id") String userId,
                                                 @Field("user_email") String userEmail, @Field("is_job") int isJob);

    /**
     * Same field set and encoding as referAFriendSms; only the address the caller passes decides
     * which endpoint receives it.
     */
    @FormUrlEncoded
    @POST
    Single<ReferAFriendResponse> referAFriendEmail(@Url String url, @Field("first_name") String firstName,
                                                   @Field("last_name") String lastName, @Field("referal_first_name") String referalFirstName,
                                                   @Field("referal_last_name") String referalLastName, @Field("email") String email,
                                                   @Field("phone") String phone, @Field("job_id") String jobId,
                                                   @Field("company_id") String companyId, @Field("user_id") String userId,
                                                   @Field("user_email") String userEmail, @Field("is_job") int isJob);

    /**
     * Uses PUT with a map body to the reset path, not DELETE, so the server receives the fields
     * the caller puts in the map.
     */
    @PUT("app/timerecord/timecard-reset")
    Call<UpdateTimeCardResponse> deleteTime(@Body HashMap<String, String> hashMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped; with a base path of v1/ the request still goes to
     * /api/jobs/read/{user_id}/{jobId}.
     */
    @GET("/api/jobs/read/{user_id}/{jobId}")
    Call<SuccessResponse> setJobAsRead(@Path("user_id") String userId, @Path("jobId") String jobId);

    /**
     * Leading slash again: resolved from the host root rather than appended to the base URL's
     * path.
     */
    @POST("/api/jobs/search")
    Call<JobAlertResponse> searchJobs(@Body JobSearchBody jobSearchBody);

    @POST("/api/user/matches")
    Call<JobAlertResponse> getJobMatches(@Body JobMatchesBody jobMatchesBody);

    /**
     * Multipart POST: each map entry becomes a part named by its key, and the file part must carry
     * its own name and filename. The first argument is sent as the lang query parameter.
     */
    @Multipart
    @POST("v2/mail/attachment/send")
    Call<ApplyJobResponse> applyJobWithResume(@Query("lang") String company_id,
                                              @PartMap Map<String, RequestBody> params,
                                              @Part MultipartBody.Part file);

    /**
     * The same lang query parameter as the resume variant, but the fields go in a single map body
     * with no file part.
     */
    @POST("v2/mail/send")
    Call<ApplyJobResponse> applyJobNoResume(@Query("lang") String language, @Body HashMap<String, String> hashMap);

    /**
     * The fixed query string stays in the path and Retrofit appends the others, so
     * getArchives("12", 2, 20) requests
     * app/timerecord/timesheets/12?showArchives=true&page=2&limit=20.
     */
    @GET("app/timerecord/timesheets/{timesheet_user_id}?showArchives=true")
    Call<GetTimeSheetResponse> getArchives(@Path("timesheet_user_id") String timesheetUserId, @Query("page") int page, @Query("limit") int limit);

    @GET("api/location/{company_id}")
    Call<LocationResponse> getLocations(@Path("company_id") String companyId);

    /**
     * Multipart PUT: each RequestBody becomes a part named by its annotation, and the unnamed file
     * part supplies its own name and filename.
     */
    @Multipart
    @PUT("app/timerecord/timesheet")
    Call<TimeSheetSubmissionResponse> submitTimeSheet(@Part("comment") RequestBody comment,
                                                      @Part("location_id") RequestBody locationId,
                                                      @Part("user_id") RequestBody userId,
                                                      @Part("timesheet_id") RequestBody timesheetId,
                                                      @Part("status") RequestBody status,
                                                      @Part MultipartBody.Part file);

    /**
     * Form-encoded update sent to a caller-supplied address; as with the other form methods, null
     * values are left out of the body.
     */
    @FormUrlEncoded
    @POST
    Single<UpdateMemberResponse> updateMember(@Url String url,
                                              @Field("first_name") String firstName,
                                              @Field("last_name") String lastName,
                                              @Field("email") String email,
                                              @Field("phone") String phone,
                                              @Field("platform") String platform,
                                              @Field("firebase_token") String firebaseToken,
                                              @Field("company_id") String companyId);

    @GET("app/client-dashboard/{company_id}/{email}")
    Call<ClientDashboardResponse> clientDashboard(@Path("company_id") String companyId, @Path("email") String email);

    @GET("app/timerecord/custom-ts-users/{manager_user_id}")
    Call<TimeSheetUserResponse> getTimeSheetUsers(@Path("manager_user_id") String managerUserId);

    /**
     * Root-relative path, so it ignores any base URL path, and it sends the whole batch of
     * inserted or updated time cards in one PUT body.
     */
    @PUT("/app/timerecord/timecard/v2")
    Call<UpdateTimeCardResponse> syncInsertUpdateTimeCards(@Body SyncTimeCardsBody timeCardsBody);

    @POST("app/timerecord/timecard/comment")
    Call<SuccessResponse> writeComment(@Body HashMap<String, String> hashMap);

    /**
     * Root-relative path like the insert/update sync; the body carries the time cards to reset in
     * one request.
     */
    @PUT("/app/timerecord/timecard-reset/v2")
    Call<UpdateTimeCardResponse> syncDeletedTimeCards(@Body SyncDeletedTimeCardsBody timeCardsBody);

    /*
     * Onboarding Form apis starts from here
     * */
    @Multipart
    @POST("api/onboarding/save/form/direct-deposit")
    Call<SuccessResponse> saveDirectDepositForm(@Part("account_name") RequestBody accountName,
                                                @Part("account_number") RequestBody accountNumber,
                                                @Part("account_type") RequestBody typeOfAccount,
                                                @Part("routing_number") RequestBody routingNumber,
                                                @Part("bank_name") RequestBody bankName,
                                                @Part("ssn") RequestBody ssn,
                                                @Part("company_id") RequestBody companyId,
                                                @Part("user_id") RequestBody userId,
                                                @Part MultipartBody.Part file);

    /**
     * The app version is a path segment, so the caller's version string becomes part of the URL
     * after percent-encoding.
     */
    @GET("v2/api/settings/{company_id}/{app_version}")
    Call<ForceUpdateResponse> appVersionChecker(@Path("company_id") String companyId, @Path("app_version") String appVersion);

    /**
     * Company-scoped GET with the company as the only path segment.
     */
    @GET("api/citystate/{company_id}")
    Call<GetCityStateResponse> getCityStates(@Path("company_id") String companyId);
}
