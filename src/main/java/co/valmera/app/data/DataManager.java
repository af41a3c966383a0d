/*
 * Gathers the stored session, the backend API and the offline-download table behind one object
 * that presenters and view models share. Every API member looks up the ApiService through api() at
 * call time and returns its Observable, Call or LiveData untouched, so subscribing, threading and
 * error handling stay with the caller. Most members take the token from the caller, but some read
 * the stored access token themselves and send whatever a login last saved. Session and profile
 * values go to AppPreferences, while home, analytics and cache values go to a SharedPreferences
 * file of their own, and permission refusals go to a third file. A few values (the profile edit
 * mode, the info hint and the card feed's counters) live only in memory on this instance.
 */
package co.valmera.app.data;

import co.valmera.app.data.model.dynamicStore.FetchStoreTabsResponseModel;
import co.valmera.app.data.model.studentprofile.TabListResponseDataModel;
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel;
import co.valmera.app.data.model.homework.AssignmentStudentModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.model.studentprofile.TabsResponseModel;
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel;
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel;
import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse;
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.valmera.app.data.model.videostore.storetabs.TabsListModel;
import co.valmera.app.data.model.videostore.course.CourseListModel;
import android.content.Context;
import android.content.SharedPreferences;

import app.di.network.ApiService;
import app.di.network.NetworkService;
import app.preferences.AppPreferences;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.videostore.course.GetCourseDetailModel;
import co.valmera.app.data.model.videostore.overview.SubscribeCartResponseModel;
import co.valmera.app.data.model.base.NameIdModel;
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponBaseModel;
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel;
import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.grow.videos.GrowVideoTemplateFormModel;
import co.valmera.app.data.model.notifications.NotificationRecipientsModel;
import co.valmera.app.utils.AppConstants;
import androidx.lifecycle.LiveData;
import app.api.ApiResource;
import co.valmera.app.data.model.base.AuthTokenModel;
import co.valmera.app.data.model.base.ForceUpdateModel;
import co.valmera.app.data.model.login_signup_otp.GenerateOtp;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.model.student.TestLinkModel;
import com.fingerprintjs.android.fingerprint.FingerprinterFactory;
import java.util.Map;
import retrofit2.Call;
import com.google.gson.JsonObject;
import downloads.DownloadRecord;
import downloads.DownloadStore;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The one way presenters and view models reach the stored session and the backend. Each API
 * member calls the ApiService method of the same endpoint with the stored access token; the
 * session members read and write {@link AppPreferences}.
 */
public class DataManager {

    /**
     * The context used to open the home and permission preference files, to build the device
     * fingerprinter and to create the download store.
     */
    private final Context context;
    private final AppPreferences preferences;
    private final NetworkService networkService;
    /**
     * The only handle this class has on the offline-download table. The constructor creates it, so
     * each DataManager has its own DownloadStore.
     */
    private final DownloadStore downloads;

    public DataManager(Context context, AppPreferences preferences, NetworkService networkService) {
        this.context = context;
        this.preferences = preferences;
        this.networkService = networkService;
        this.downloads = new DownloadStore(context);
    }

    public Context getContext() {
        return context;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * The service is looked up on every call instead of being kept in a field, so every request
     * goes through whatever ApiService networkService returns at that moment.
     */
    private ApiService api() {
        return networkService.getApiService();
    }

    // Session

    /** {@link AppConstants.SortOrder} type of the logged-in mode: logged out until a login is saved. */
    public int getLoginMode() {
        // The mode is stored through the sort-order preference: setLoginMode writes the enum and
        // this method reads it back as an int.
        return preferences.getSortOrder();
    }

    public void setLoginMode(AppConstants.SortOrder mode) {
        preferences.setSortOrder(mode);
    }

    public String getAccessToken() {
        // The token is read fresh on every call, so members that call getAccessToken() themselves
        // pick up a new token without being rebuilt. getToken and getGuestToken read the same
        // preference.
        return preferences.getAccessToken();
    }

    public void setAccessToken(String accessToken) {
        // The token is written through saveAccessToken2, while every reader in this class goes
        // through preferences.getAccessToken().
        preferences.saveAccessToken2(accessToken);
    }

    /** {@link AppConstants.UserType} value of the signed-in user, -1 when none. */
    public int getUserType() {
        return preferences.getUserType();
    }

    public void setUserType(int userType) {
        preferences.setUserType(userType);
    }

    public int getOrgId() {
        return preferences.getOrgId();
    }

    public void setOrgId(int orgId) {
        preferences.setOrgId(orgId);
    }

    public String getOrgCode() {
        return preferences.getOrgCode();
    }

    public String getRefreshToken() {
        return preferences.getRefreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        preferences.setRefreshToken(refreshToken);
    }

    /** When the access token expires, as the backend gave it. */
    public void setAccessTokenExpiryTime(String tokenExpiryTime) {
        preferences.setTokenExpiryTime(tokenExpiryTime);
    }

    /** The signed-in user's id, also the current user whose batches, profile and attendance are their own. */
    public void setUserId(long userId) {
        preferences.setUserId(userId);
        // Both ids are written together. The (int) cast keeps only the low 32 bits, which is the
        // same narrowing getUserId applies when it reads the long id back.
        preferences.setCurrentUserId((int) userId);
    }

    public void setUserName(String name) {
        // A null name is stored as "", whereas setUserMobile stores whatever it is given, null
        // included.
        preferences.setUserName(name != null ? name : "");
    }

    public void setUserMobile(String mobile) {
        preferences.setUserMobile(mobile);
    }

    public void setUserEmail(String email) {
        preferences.setUserEmail(email != null ? email : "");
    }

    public void setTutorId(int tutorId) {
        preferences.setTutorId(tutorId);
    }

    public void setStudentId(int studentId) {
        preferences.setStudentId(studentId);
    }

    public void setParentId(int parentId) {
        preferences.setParentId(parentId);
    }

    public void setGuestUser(boolean guestUser) {
        preferences.setGuestUser(guestUser);
    }

    /** The country extension of the user's mobile number, e.g. "91". */
    public void setCountryCode(String countryCode) {
        preferences.setCountryCode(countryCode);
    }

    /** The access token of a guest session, null when the session is not a guest's. */
    public String getGuestToken() {
        // This returns the same stored token as getAccessToken, but only while preferences report
        // a guest user. Otherwise the answer is null even when a token is stored.
        return preferences.isGuestUser() ? preferences.getAccessToken() : null;
    }

    /** The id of the app session on the backend, "" when none. */
    public String getSessionInfo() {
        return preferences.getSessionId();
    }

    /** A stable id of this install on this device. */
    public String getFingerprint() {
        // A new fingerprinter is built from the stored context on every call. Nothing is cached in
        // this class.
        return FingerprinterFactory.create(context).getDeviceId();
    }

    /** The org's login settings last fetched, or null. */
    public OrgSettingsResponse getOrgSettings() {
        return preferences.getOrgSettings();
    }

    public void saveOrgSettings(OrgSettingsResponse orgSettings) {
        preferences.setOrgSettings(orgSettings);
    }

    /** The org settings that a logout keeps. */
    public OrgSettingsResponse getRetainedSettings() {
        // This reads the same preference as getOrgSettings, and setRetainedSettings writes the
        // same one saveOrgSettings does, so the retained settings and the org settings are always
        // one value.
        return preferences.getOrgSettings();
    }

    public void setRetainedSettings(OrgSettingsResponse orgSettings) {
        preferences.setOrgSettings(orgSettings);
    }

    /** The feature flags that a logout keeps. */
    public Map<String, Boolean> getRetainedConfig() {
        // This is the same map that featureFlag reads, so replacing it also changes what
        // getTestAccessFlag and getTestEditFlag answer.
        return preferences.getFeatureFlags();
    }

    public void setRetainedConfig(Map<String, Boolean> featureFlags) {
        preferences.setFeatureFlags(featureFlags);
    }

    /** The server time stamp of the last org settings. */
    public long getDateTimeStamp() {
        return preferences.getTimestamp();
    }

    public void setDateTimeStamp(long dateTimeStamp) {
        preferences.setTimestamp(dateTimeStamp);
    }

    /** The org's time format of the last org settings. */
    public String getTimeFormat() {
        return preferences.getAppTimeFormat();
    }

    public void setTimeFormat(String timeFormat) {
        preferences.setAppTimeFormat(timeFormat);
    }

    // Batches

    /** The signed-in user's id as an int, 0 when none is stored. */
    public int getUserId() {
        Long userId = preferences.getUserId();
        // A null Long means nothing is stored and maps to 0. intValue narrows a stored long to its
        // low 32 bits.
        return userId != null ? userId.intValue() : 0;
    }

    /** The student whose batch a parent is viewing, -1 when none. */
    public int getSelectedBatchId() {
        return preferences.getCurrentParentViewingStudentId();
    }

    /** A batch's tab order and which tabs are on (GET v2/batch/tabs/{batchCode}). */
    public Observable<co.valmera.app.data.model.batch.settings.BatchTabsOrderSettings> getBatchTabsOrderSettings(String token, String batchCode) {
        return api().getBatchTabsOrder(token, batchCode);
    }

    /** The users the signed-in user can chat with (GET conversationContacts). */
    public Observable<co.valmera.app.data.model.chat.ChatContactApiModel> getChatContacts(String token) {
        return api().getConversationContacts(token);
    }

    /** A page of the users the caller can pick as chat recipients (GET /v2/chats/users/get). */
    public Observable<co.valmera.app.data.model.chatV2.ChatUsersResponseModel> getChatUsers(String token, String idleConversationId, String search, String batchIds, String courseIds, String appDownloads, String userType, int limit, int offset, int filterNonAddedUser) {
        // All filters and paging values are forwarded unchanged, in the same order. Joining ids,
        // and choosing the idle conversation or the non-added filter, is up to the caller.
        return api().getChatUsers(token, idleConversationId, search, batchIds, courseIds, appDownloads, userType, limit, offset, filterNonAddedUser);
    }

    /** The batches or courses the chat recipient picker filters by (GET /v2/chats/filter/get). */
    public Observable<co.valmera.app.data.model.chatV2.filters.FiltersData> getChatFilters(String token, String type, String search, Integer limit, Integer offset) {
        // The limit and offset are boxed here, so callers can pass null for either one.
        return api().getChatFilters(token, type, search, limit, offset);
    }

    /** The one-to-one conversation with the user {@code participantUserId} (GET /v2/chats/conversations/check). */
    public Observable<co.valmera.app.data.model.chat.CreateConversationResponse> checkConversation(String token, int participantUserId) {
        return api().checkConversation(token, participantUserId);
    }

    /** Creates a group or a broadcast with the body's name and participants (POST /v2/chats/conversations/add). */
    public Observable<co.valmera.app.data.model.chat.CreateConversationResponse> createConversation(String token, JsonObject body) {
        // This forwards to addConversation. The body's name and participants are neither built nor
        // checked here.
        return api().addConversation(token, body);
    }

    /** The messages of the conversation after {@code lastMessageId} (all when null) (GET /v2/chats/conversations/get). */
    public Observable<co.valmera.app.data.model.chatV2.ConversationMessagesResponse> getConversationMessages(String token, String conversationId, String lastMessageId) {
        return api().getConversationMessagesByLast(token, conversationId, lastMessageId);
    }

    /** Adds a message to a conversation, or deletes one (POST /v2/chats/message/update). */
    public Observable<BaseResponseModel> updateChatMessage(String token, JsonObject body) {
        // One call serves both adding and deleting. Which of the two happens depends only on the
        // body the caller builds.
        return api().updateChatMessage(token, body);
    }

    /** One page of a conversation's participants (GET /v2/chats/participants/get). */
    public Observable<co.valmera.app.data.model.chatV2.ParticipantsResponseModel> getConversationParticipants(String token, String conversationId, String search, int limit, int offset) {
        return api().getChatParticipants(token, conversationId, search, limit, offset);
    }

    /** Renames a conversation (POST /v2/chats/conversations/update). */
    public Observable<BaseResponseModel> updateConversationName(String token, JsonObject body) {
        return api().updateConversation(token, body);
    }

    /** Removes the body's participants from a conversation (POST /v2/chats/participants/update). */
    public Observable<BaseResponseModel> removeParticipant(String token, JsonObject body) {
        // This is the same updateChatParticipants call as addParticipants. Only the body tells a
        // removal from an addition.
        return api().updateChatParticipants(token, body);
    }

    /** Turns a participant's replies on or off (POST /v2/chats/permissions/update). */
    public Observable<BaseResponseModel> switchReplyStatus(String token, JsonObject body) {
        return api().updateChatPermissions(token, body);
    }

    /** The reasons a conversation can be reported for (GET v2/chats/report/meta/get). */
    public Observable<co.valmera.app.data.model.chatV2.ReportConversationModel> getReportMeta(String token) {
        return api().getReportMeta(token);
    }

    /** Reports a conversation (POST v2/chats/report/conversation/new). */
    public Observable<BaseResponseModel> reportConversation(String token, co.valmera.app.data.model.chatV2.ReportAbusiveChat report) {
        return api().reportAbusiveChat(token, report);
    }

    /** Adds users to a conversation (POST /v2/chats/participants/update). */
    public Observable<BaseResponseModel> addParticipants(String token, JsonObject body) {
        // This shares its call with removeParticipant, so a body meant for removal sent through
        // here still removes.
        return api().updateChatParticipants(token, body);
    }

    /** Saves a batch's tab order (PATCH v2/batch/tabs/{batchCode}). */
    public Observable<BaseResponseModel> updateBatchTabsOrder(String token, JsonObject body, String batchCode) {
        return api().updateBatchTabsOrder(token, body, batchCode);
    }

    /** Asks to join the batch of the code as the signed-in student (POST students/batches/{batchCode}/requests). */
    public Observable<BaseResponseModel> submitBatchCode(String token, String batchCode) {
        // This is the same request as sendBatchRequest, but the student id comes from the stored
        // session, so it asks for whoever is stored as the student.
        return api().sendBatchJoinRequest(token, batchCode, preferences.getStudentId());
    }

    /** One page of the tutor's batches, searched and sorted (GET v2/batches/details). */
    public Observable<co.valmera.app.data.model.batchV2.BatchesListingModel> getBatchesList(String token, int limit, int offset, String search, String sortBy, Integer studentId, Integer isArchive) {
        // This overload takes the caller's token and paging. getBatchesList(int, String, Integer)
        // further down has the same name, but it reads the stored token and goes to another
        // endpoint.
        return api().getBatchesListing(token, limit, offset, search, sortBy, studentId, isArchive);
    }

    /** Student {@code studentId}'s details and fee in batch {@code batchCode} (GET students/{studentId}/batches/{batchCode}/details). */
    public Observable<co.valmera.app.data.model.tutorStudentdetails.StudentDetailsModel> getStudentDetails(String token, int studentId, String batchCode) {
        return api().getStudentBatchDetails(token, studentId, batchCode);
    }

    /** A batch's overview, for a student where one is given (GET v2/batches/{batchCode}/overview). */
    public Observable<co.valmera.app.data.model.batch.list.BatchDetailResponseModel<co.valmera.app.data.model.batch.list.BatchList>> getBatchDetail(String token, String batchCode, Integer studentId) {
        return api().getBatchOverview(token, batchCode, studentId);
    }

    /** Ends a live session of the v3 session stack (POST /mm/v3/session/end). */
    public Observable<co.valmera.app.data.model.liveClasses.EndLiveClassResponseModel> endHmsSession(String token, Integer sessionId) {
        // The session id is wrapped in an EndSessionRequest rather than a JsonObject.
        // deleteSessionApi takes that same request type ready-made.
        livesession.EndSessionRequest request = new livesession.EndSessionRequest();
        request.setSessionId(sessionId);
        return api().endLiveSession(token, request);
    }

    /** Saves the tutor's Zoom meeting link, {zoomUrl} (POST /v3/zoom/profile). */
    public Observable<BaseResponseModel> postZoomUrl(String token, JsonObject body) {
        // The caller's body is forwarded unchanged, and nothing here checks the link it holds.
        return api().updateZoomProfile(token, body);
    }

    /** Ends and removes a live session, {isAgora} (DELETE v2/live/delete/{sessionId}). */
    public Observable<BaseResponseModel> endSessionApi(String token, Integer sessionId, JsonObject body) {
        // The session id goes in the path and the caller's body is sent alongside it. The v3 stack
        // uses deleteSessionApi with a request object instead.
        return api().deleteLiveSession(token, sessionId, body);
    }

    /** Removes a live session of the v3 session stack (DELETE /mm/v3/session). */
    public Observable<BaseResponseModel> deleteSessionApi(String token, livesession.EndSessionRequest request) {
        return api().deleteLiveSessionV3(token, request);
    }

    /** Sets a batch's study material, {batchStudyMaterialUrl}; an empty url removes it (POST v2/batches/{batchCode}/study-material). */
    public Observable<BaseResponseModel> deleteStudyMaterialApi(String token, String batchCode, JsonObject body) {
        // This goes through addStudyMaterial, so the same call also sets a new url. Only the empty
        // url the caller puts in the body turns it into a removal.
        return api().addStudyMaterial(token, batchCode, body);
    }

    /** Archives or restores a batch, {batchCode, isArchive, isForcefully} (PATCH v2/batches/archive). */
    public Observable<co.valmera.app.data.model.batchV2.ArchiveBatchesResponse> getArchiveBatchesApi(String token, JsonObject body) {
        // The body decides between archiving and restoring. Its isForcefully value is passed on
        // without being examined here.
        return api().archiveBatches(token, body);
    }

    /** The org's live class stack ({@link AppConstants.LiveClassType} value), -1 when the org settings give none. */
    public int getLiveClassType() {
        OrgSettingsResponse settings = preferences.getOrgSettings();
        // Any missing level gives -1: no stored settings, settings without data, or data without a
        // type. A stored type of 2 comes back as 2.
        Integer type = settings != null && settings.getData() != null ? settings.getData().getLiveClassType() : null;
        return type != null ? type : -1;
    }

    /** Whether a batch's YouTube resource can be played (GET v3/resource/video/status/{youtubeKey}). */
    public Observable<co.valmera.app.data.model.batch.list.ResourceStatusResponseModel> getResourceStatus(String token, String youtubeKey, String batchCode) {
        // This goes to getResourceStatusByBatch. The four-argument getResourceStatus further down
        // asks the same address by type and org instead of by batch.
        return api().getResourceStatusByBatch(token, youtubeKey, batchCode);
    }

    /** A batch's class timings on a day of the week (GET v2/batch/class/). */
    public Observable<co.valmera.app.data.model.batch.welmevan.WelmeVanModel> fetchBatchTimings(String token, int batchId, int day) {
        // The day number is passed as given and is not checked against a range here.
        return api().getBatchClassTiming(token, batchId, day);
    }

    /** Deletes a batch class (DELETE v2/batch/class/{classId}). */
    public Observable<BaseResponseModel> deleteClass(String token, int classId) {
        return api().deleteBatchClass(token, classId);
    }

    /** Adds a batch class from the request body (POST v2/batch/class). */
    public Observable<BaseResponseModel> addBatchClass(String token, JsonObject body) {
        // addBatchClass and updateBatchClass take the same kind of body. Only the HTTP method of
        // the two calls differs, so the caller chooses by whether the class exists yet.
        return api().createBatchClass(token, body);
    }

    /** Updates a batch class from the request body (PATCH v2/batch/class). */
    public Observable<BaseResponseModel> updateBatchClass(String token, JsonObject body) {
        return api().updateBatchClass(token, body);
    }

    /** The subjects of a batch (GET v2/batch/subjects). */
    public Observable<NameIdModel> getBatchSubjects(String token, Integer courseId, int batchId) {
        // courseId is boxed and may be null, while batchId is always sent.
        return api().getBatchSubjects(token, courseId, batchId);
    }

    /** The faculties that can take a batch class (GET v2/batch/faculties). */
    public Observable<NameIdModel> getBatchFaculties(String token, String userId, Integer courseId) {
        // The user id goes as a String and the course id as a nullable Integer, both forwarded as
        // given.
        return api().getBatchFaculties(token, userId, courseId);
    }

    /** A page of the timetable's events on a date (GET v2/events). */
    public Observable<co.valmera.app.data.model.timetable.TimetableEventModel> getTimetableEvents(String token, String date, Integer studentId, int limit, int offset, String search, String filter, int myClasses) {
        // studentId may be null. The filter, search and myClasses values go through unchanged,
        // together with the date string the caller formats.
        return api().getTimetableEvents(token, date, studentId, limit, offset, search, filter, myClasses);
    }

    /** Deletes a timetable event (DELETE tutors/events/{id}). */
    public Observable<BaseResponseModel> deleteTimetableEvent(String token, int id) {
        return api().deleteTutorEvent(token, id);
    }

    // Login

    /** Sends an OTP to the body's mobile or email; answers its session (POST v2/otp/generate). */
    public Observable<GenerateOtp> generateOtp(JsonObject body) {
        // The OTP members take no access-token argument, only the body the caller builds.
        return api().generateOtp(body);
    }

    /** Sends the OTP again, in a new session (POST v2/otp/retry). */
    public Observable<GenerateOtp> generateOtpForResend(JsonObject body) {
        // This is a separate call from generateOtp. The caller carries the session from the first
        // answer into this body.
        return api().retryOtp(body);
    }

    /** Checks the OTP of the body's session; answers the user and, for a signed-up user, the tokens (POST v2/users/verify). */
    public Observable<JsonObject> verifyOtp(JsonObject body) {
        return api().verifyUser(body);
    }

    /** {@link #verifyOtp} as a call to run in place (POST v2/users/verify). */
    public Call<JsonObject> verifyUser(JsonObject body) {
        // This returns an unstarted Retrofit Call instead of an Observable. The caller chooses
        // execute or enqueue, and a Call can run only once.
        return api().verifyUserCall(body);
    }

    /** Logs in a user who has not finished sign-up with the OTP of the body's session (POST v2/users/login). */
    public Observable<JsonObject> login(JsonObject body) {
        return api().loginUser(body);
    }

    /** Ends the session of {@code token} (POST users/logout). */
    public Call<JsonObject> logout(String token, JsonObject body) {
        // Like verifyUser, this is a raw Call, and here the token is passed in explicitly instead
        // of being read from storage.
        return api().logout(token, body);
    }

    /** The org's login settings (GET v2/org/settings/login). */
    public LiveData<ApiResource<OrgSettingsResponse>> getOrgSettingsFromApi(String countryCode, String timeZone, int orgId, String orgCode) {
        // This is the LiveData form of the endpoint that fetchOrgSettings asks through an
        // Observable. Both take the same four arguments in the same order.
        return api().getOrgSettingsLiveData(countryCode, timeZone, orgId, orgCode);
    }

    /**
     * Checks a Truecaller or OTPless sign-in ({trueCallerProfile, whatsappId, orgId,
     * fingerprintId}); answers like {@link #verifyOtp} (POST v2/users/verify).
     */
    public Observable<JsonObject> checkUser(JsonObject body) {
        // This is the same verifyUser call as verifyOtp. Only the fields of the body differ.
        return api().verifyUser(body);
    }

    /** Logs in with a Truecaller profile or OTPless token and the contact; answers the user with the tokens (POST v2/users/login). */
    public Observable<JsonObject> sendOtp(JsonObject body) {
        // This forwards to loginUser, so it is the same call as login(), whatever the body
        // carries.
        return api().loginUser(body);
    }

    /** Starts a guest session in the body's org; answers the guest with the tokens (POST v3/guest/login). */
    public Observable<JsonObject> loginUser(JsonObject body) {
        // Unlike its name suggests, this goes to guestLogin. It is login() and sendOtp() that call
        // ApiService.loginUser.
        return api().guestLogin(body);
    }

    /** The org's login settings (GET v2/org/settings/login). */
    public Observable<OrgSettingsResponse> fetchOrgSettings(String countryCode, String timeZone, int orgId, String orgCode) {
        return api().getOrgSettingsLogin(countryCode, timeZone, orgId, orgCode);
    }

    /** Whether app version {@code versionName} must be updated (GET orgs/{orgCode}/forceUpdate). */
    public Observable<ForceUpdateModel> checkForceUpdate(String orgCode, String versionName) {
        // No token is sent, only the org code and the version string.
        return api().forceAppUpdate(orgCode, versionName);
    }

    /** A new access token for the body's refresh token (POST users/refreshAccessToken). */
    public Observable<AuthTokenModel> refreshToken(JsonObject body) {
        // There is no access-token argument: the refresh token travels inside the body the caller
        // builds.
        return api().refreshToken(body);
    }

    /** Registers a new user with the OTP session of the login; answers the user with the tokens (POST v2/users/register). */
    public Observable<JsonObject> registerUser(JsonObject body) {
        return api().registerUser(body);
    }

    /** An OTP to check the user's identity before an edit (POST v2/otp/generate/identification). */
    public Observable<co.valmera.app.data.model.login_signup_otp.GenerateOtp> generateIdentificationOtp(JsonObject body) {
        return api().generateIdentificationOtp(body);
    }

    /** The identity OTP again, in a new session (POST v2/otp/retry/identification). */
    public Observable<co.valmera.app.data.model.login_signup_otp.GenerateOtp> retryIdentificationOtp(JsonObject body) {
        return api().retryIdentificationOtp(body);
    }

    /** Checks the identity OTP sent to the user's mobile (POST v3/users/identityVerify). */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> verifyIdentity(JsonObject body) {
        // This and the three members below read the stored access token at call time instead of
        // taking one, so they send whatever token is stored when they are called.
        return api().verifyIdentity(getAccessToken(), body);
    }

    /** Checks the OTP sent to a new email and makes it the user's email (POST v3/users/verifyemail/update). */
    public Observable<co.valmera.app.data.model.editProfile.VerifyOtpEmailResponseModel> updateVerifiedEmail(JsonObject body) {
        return api().updateVerifiedEmail(getAccessToken(), body);
    }

    /** Whether {@code email} already belongs to another user of the org (GET v3/users/verify/{emailID}). */
    public Observable<co.valmera.app.data.model.editProfile.VerifyEmailResponseModel> verifyEmail(String email) {
        return api().verifyEmail(getAccessToken(), email);
    }

    /** The terms the user accepts before saving bank details (GET v3/users/bank/tnc). */
    public Observable<co.valmera.app.data.model.editProfile.TermsAndConditionResponseModel> getBankTermsAndConditions() {
        return api().getBankTermsAndConditions(getAccessToken());
    }

    /** Where the student takes test {@code batchTestId} (GET students/tests/{batchTestId}/appear). */
    public Observable<TestLinkModel> getLinkData(String accessToken, int batchTestId) {
        // The token comes from the caller here, unlike the identity members above.
        return api().getTestLink(accessToken, batchTestId);
    }

    // User profile tabs (GET /v2/profiles/users/tabs and /v2/profiles/users/data)

    /** The tabs and owner of user {@code userId}'s profile. */
    public Observable<TabsResponseModel> getStudentTabs(String accessToken, int userId) {
        return api().getProfileTabs(accessToken, userId);
    }

    /** The courses of user {@code userId}'s courses tab. */
    public Observable<CoursesTabResponse> getCoursesTab(String accessToken, int userId, int tabCategoryId) {
        // The caller's tabCategoryId picks which tab's data the shared profile endpoint answers.
        // The same holds for the payments, batches, assignments and performance members below.
        return api().getCoursesTab(accessToken, userId, tabCategoryId);
    }

    /** The fee summary and instalments of user {@code userId}'s payments tab. */
    public Observable<co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel> getPaymentsTab(String accessToken, int userId, int tabCategoryId) {
        return api().getPaymentsTab(accessToken, userId, tabCategoryId);
    }

    /** Reminds the student of fee record {@code recordId} to pay instalment {@code instalmentId}. */
    public Observable<co.valmera.app.data.model.payments.SendReminderModel> sendInstalmentReminder(String accessToken, int recordId, int instalmentId, Integer tutorId) {
        // tutorId is boxed and may be null. The record and instalment ids are always sent.
        return api().sendInstalmentReminder(accessToken, recordId, instalmentId, tutorId);
    }

    /** Fee record {@code recordId} with its instalments. */
    public Observable<co.valmera.app.data.model.payments.feerecord.FeeRecordModel> getFeeRecord(String accessToken, int recordId, Integer tutorId) {
        return api().getFeeRecord(accessToken, recordId, tutorId);
    }

    /** Records a payment the tutor received for an instalment (mode, notes). */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> recordFeePayment(String accessToken, com.google.gson.JsonObject payload, Integer tutorId) {
        return api().recordFeePayment(accessToken, payload, tutorId);
    }

    /** Adds a fee record for the students from a fee structure, {studentIds, feeStructureId} (POST /fees/record). */
    public Observable<dialog.prompt.DialogResponse> createFeeRecord(String accessToken, com.google.gson.JsonObject payload, Integer tutorId) {
        // This answers a DialogResponse rather than a BaseResponseModel, so its caller reads a
        // different response type from the other fee members.
        return api().createFeeRecord(accessToken, payload, tutorId);
    }

    /** Pays student {@code studentId}'s instalments online. */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> payStudentFees(String accessToken, Integer studentId, com.google.gson.JsonObject payload) {
        // The student id comes before the payload here, while recordFeePayment takes the tutor id
        // after it.
        return api().payStudentFees(accessToken, studentId, payload);
    }

    /** Starts paying an instalment in EMIs with the EMI partner: answers the partner's link. */
    public Observable<co.valmera.app.data.model.payments.zentelix.CreateLeadResponse> createLead(String accessToken, com.google.gson.JsonObject payload) {
        return api().createLead(accessToken, payload);
    }

    /** The batches, with attendance, of user {@code userId}'s batches tab. */
    public Observable<TabListResponseDataModel<BatchProgressModel>> getBatchProgress(String accessToken, int userId, int tabCategoryId) {
        return api().getBatchProgressTab(accessToken, userId, tabCategoryId);
    }

    /** The assignments of user {@code userId}'s assignments tab. */
    public Observable<TabListResponseDataModel<AssignmentModel>> getAssignmentTabs(String accessToken, int userId, int tabCategoryId) {
        return api().getAssignmentTabs(accessToken, userId, tabCategoryId);
    }

    /** The assignments tab narrowed to comma-joined batch, course and type ids and a date range (each may be null). */
    public Observable<TabListResponseDataModel<AssignmentModel>> getFilteredAssignments(String accessToken, int userId, int tabCategoryId,
            String batchIds, String courseIds, String startDate, String endDate, String testTypes) {
        // The filter strings are passed exactly as given. Joining ids with commas and formatting
        // the dates is the caller's job.
        return api().getAssignmentTabsFiltered(accessToken, userId, tabCategoryId, batchIds, courseIds, startDate, endDate, testTypes);
    }

    /** The tests of sub-tab {@code subTabId} of user {@code userId}'s performance tab. */
    public Observable<PerformanceResponseModel> getPerformance(String accessToken, int userId, int tabCategoryId, int subTabId) {
        return api().getPerformanceTab(accessToken, userId, tabCategoryId, subTabId);
    }

    /** The performance sub-tab narrowed to comma-joined batch, course and type ids and a date range (each may be null). */
    public Observable<PerformanceResponseModel> getFilteredPerformance(String accessToken, int userId, int tabCategoryId, int subTabId,
            String batchIds, String courseIds, String startDate, String endDate, String testTypes) {
        // subTabId sits between tabCategoryId and the filters, in the parameters and in the call
        // alike.
        return api().getPerformanceTabFiltered(accessToken, userId, tabCategoryId, subTabId, batchIds, courseIds, startDate, endDate, testTypes);
    }

    /** Deletes the users of the comma-joined {@code userIds} (DELETE v2/users). */
    public Observable<BaseResponseModel> removeStudent(String accessToken, String userIds) {
        // One call can delete several users. The string is forwarded as it is, without being split
        // or checked.
        return api().deleteUsers(accessToken, userIds);
    }

    /** Changes user {@code userId}'s profile, e.g. {"imageUrl"} (PATCH profiles). */
    public Observable<BaseResponseModel> updateStudentImage(String accessToken, JsonObject body, int userId) {
        // Note the argument order: the body comes before userId, both here and in
        // updateProfileByUser.
        return api().updateProfileByUser(accessToken, body, userId);
    }

    /** Saves one info section of user {@code userId}'s profile, {sectionId, subSections} (POST /v2/profiles/users/details/update). */
    public Observable<BaseResponseModel> updateUserProfileDetails(int userId, JsonObject body) {
        // The stored token is read here, so the caller passes only the user id and the body.
        return api().updateUserProfileDetails(getAccessToken(), userId, body);
    }

    /** Sets student {@code studentId} active (1) or inactive (0) (GET /v2/tutors/student/makeInactive). */
    public Observable<BaseResponseModel> updateStudentStatus(String accessToken, int studentId, int isActive) {
        return api().updateStudentActiveStatus(accessToken, studentId, isActive);
    }

    // Assignment submissions and batch students

    /** A page of assignment {@code homeworkId}'s submissions with {@code status}, whose student name contains {@code search} (GET v3/homework/{homeworkId}/students). */
    public Observable<AssignmentStudentModel> getAssignmentStudents(String accessToken, int homeworkId, int limit, int offset, String search, String status) {
        // status and search go through as given, and limit and offset page the list.
        return api().getHomeworkStudents(accessToken, homeworkId, limit, offset, search, status);
    }

    /** Approves the submissions the body selects, {selectedStudents, unselectedStudents, isAllSelected, sendSMS} (POST /v3/homework/bulkapprove/{assignmentId}). */
    public Observable<BaseResponseModel> bulkApproveAssignment(String accessToken, int assignmentId, JsonObject body) {
        return api().bulkApproveHomework(accessToken, assignmentId, body);
    }

    /** A page of batch {@code batchCode}'s students of {@code type}, active or not, whose name contains {@code search} (GET v2/batches/{batchCode}/students). */
    public Observable<StudentListModel> getBatchStudents(String accessToken, String batchCode, int isActive, String type, int limit, int offset, String search) {
        return api().getBatchStudentList(accessToken, batchCode, isActive, type, limit, offset, search);
    }

    /** A page of the org's students whose name contains {@code search} (GET v2/users?type=1). */
    public Observable<co.valmera.app.data.model.signups.AllStudentsResponse> getAllStudents(String accessToken, Integer limit, Integer offset, String search) {
        // The fifth argument of getAllStudents is always null, so that filter cannot be set
        // through this method.
        return api().getAllStudents(accessToken, limit, offset, search, null);
    }

    /** The info sections of user {@code userId}'s profile info tab (GET /v2/profiles/users/data). */
    public Observable<InfoResponseModel> fetchTabs(String accessToken, int userId, int tabCategoryId) {
        // Despite the name, this returns the sections of the info tab. getStudentTabs is the
        // member that gives the tab list.
        return api().getUserInfo(accessToken, userId, tabCategoryId);
    }

    /** Removes parent {@code parentId} from student {@code studentId} (DELETE v2/tutors/remove/parent/{studentId}/{parentId}). */
    public Observable<BaseResponseModel> deleteParent(String accessToken, int studentId, int parentId) {
        return api().removeParentFromStudent(accessToken, studentId, parentId);
    }

    /** Adds a parent to student {@code studentId}, or edits the one named by "parentId" in {@code body} (POST tutors/students/{studentId}/parents). */
    public Observable<BaseResponseModel> addStudentParent(String accessToken, int studentId, JsonObject body) {
        // The order changes on the way: addStudentParents takes the body before studentId.
        return api().addStudentParents(accessToken, body, studentId);
    }

    /** The batch's students with their marks for a class (or the day) on {@code date} (GET v2/batches/attendance/history/{batchId}). */
    public Observable<co.valmera.app.data.model.attendance.GetAttendanceModel> getAttendanceHistory(String accessToken, int batchId, String date, Integer classId, Integer isOneTimeClass) {
        // classId and isOneTimeClass are boxed and may be null. They are forwarded together with
        // the date string.
        return api().getAttendanceHistory(accessToken, batchId, date, classId, isOneTimeClass);
    }

    /** Marks a class's attendance the first time (POST v2/batches/markAttendance/{batchId}). */
    public Observable<BaseResponseModel> markAttendance(String accessToken, int batchId, JsonObject payload) {
        return api().markAttendance(accessToken, batchId, payload);
    }

    /** Changes a class's attendance already marked (PATCH v2/batches/markAttendance/{batchId}). */
    public Observable<BaseResponseModel> updateAttendance(String accessToken, int batchId, JsonObject payload) {
        // This takes the same batch id and payload as markAttendance. The caller chooses between
        // them by whether the class was marked before.
        return api().updateAttendance(accessToken, batchId, payload);
    }

    /** Stores the signed-in user's new name. */
    public void updateName(String name) {
        // This writes through setCurrentUserName, which is a different setter from the one
        // setUserName uses.
        preferences.setCurrentUserName(name);
    }

    /** Stores the signed-in user's new bio. */
    public void updateBio(String bio) {
        // This stores the bio in AppPreferences, while getUserBio and setUserBio use the home
        // preferences file, so the two bios are stored apart.
        preferences.setCurrentUserBio(bio);
    }

    /**
     * The edit mode is held only in memory on this instance. It starts false and is never saved,
     * so a new DataManager begins outside edit mode.
     */
    private boolean profileEditMode;

    /** Whether the profile is being edited, so there is something to save. */
    public boolean canSave() {
        return profileEditMode;
    }

    /** Starts or ends editing the profile. */
    public void setEditMode(boolean editMode) {
        profileEditMode = editMode;
    }

    /** Whether the profile info tab still shows its editing hint (until the user closes it). */
    private boolean infoHintVisible = true;

    /**
     * The hint flag starts true on every new instance and is never saved, so after the object is
     * rebuilt the hint shows again until it is closed.
     */
    public boolean isInfoHintVisible() {
        return infoHintVisible;
    }

    public void setInfoHintVisible(boolean visible) {
        infoHintVisible = visible;
    }

    /** Invites a student, {batchCodeColl, name, mobile, countryExt, email}, to several batches (POST batches/students/multiple). */
    public Observable<BaseResponseModel> addStudentToBatches(String accessToken, JsonObject body) {
        return api().addStudentsToMultipleBatches(accessToken, body);
    }

    /** Removes student {@code studentId} from batch {@code batchCode} (DELETE students/batches/{batchCode}/{studentId}). */
    public Observable<BaseResponseModel> deleteStudentFromBatch(String accessToken, int studentId, String batchCode) {
        // studentId comes before batchCode, and the two are forwarded in that order.
        return api().removeStudentFromBatch(accessToken, studentId, batchCode);
    }

    /** Asks to join batch {@code batchCode} for student {@code studentId} (POST students/batches/{batchCode}/requests). */
    public Observable<BaseResponseModel> sendBatchRequest(String accessToken, String batchCode, Integer studentId) {
        // studentId is boxed and forwarded as given, null included. submitBatchCode sends the same
        // request with the stored student id.
        return api().sendBatchJoinRequest(accessToken, batchCode, studentId);
    }

    /** Accepts or declines join requests of batch {@code batchCode}, {studentIds, isAccepted} (PATCH batches/{batchCode}/requests). */
    public Observable<BaseResponseModel> updateBatchRequests(String accessToken, String batchCode, JsonObject payload) {
        return api().updateBatchRequests(accessToken, batchCode, payload);
    }

    /** Sets a student active or not in one batch, {batchCode, studentId, isActive} (PATCH v2/batches/student/changeStatus). */
    public Observable<BaseResponseModel> updateStudentActiveStatus(String accessToken, JsonObject body) {
        return api().changeBatchStudentStatus(accessToken, body);
    }

    /** The signed-in user's own profile id (0 when none is stored). */
    public int getCurrentUserId() {
        // After setUserId, this holds the same narrowed value that getUserId returns.
        return preferences.getCurrentUserId();
    }

    /** Stores the signed-in user's picture URL ("" for none). */
    public void setUserImageUrl(String imageUrl) {
        preferences.setCurrentUserImgUrl(imageUrl);
    }

    /** The signed-in student's id (0 when none is stored). */
    public int getStudentId() {
        return preferences.getStudentId();
    }

    /** One page of a student's attendance in a batch for a month (GET v2/attendance/tab/{batchId}). */
    public Observable<co.valmera.app.data.model.attendance.StudentAttendanceModel> getAttendanceForMonth(String token, Integer batchId, Integer studentId, Integer month, Integer year, int limit, int offset) {
        // month and year are boxed and may be null. They go to the batch's attendance tab.
        return api().getBatchStudentAttendanceTab(token, batchId, studentId, month, year, limit, offset);
    }

    /** The same page from the student's own tab (GET v2/attendance/tab/student/{batchId}). */
    public Observable<co.valmera.app.data.model.attendance.StudentAttendanceModel> getStudentAttendanceForMonth(String token, Integer batchId, Integer studentId, Integer month, Integer year, int limit, int offset) {
        // The parameters are the same as getAttendanceForMonth, but the request goes to the
        // student's own tab endpoint.
        return api().getStudentAttendanceTab(token, batchId, studentId, month, year, limit, offset);
    }

    /** Saves a student's feedback and rating on one attendance, {feedback, rating, attendanceId, batchId} (POST v2/attendance/feedback). */
    public Observable<BaseResponseModel> submitStudentFeedback(String token, JsonObject payload) {
        return api().submitAttendanceFeedback(token, payload);
    }

    /** The dynamic store's tabs for a graph-api query body (POST /cams/graph-api). */
    public Observable<FetchStoreTabsResponseModel> getStoreTabs(JsonObject payload) {
        // There is no token argument: only the graph payload goes to fetchStoreTabs.
        return api().fetchStoreTabs(payload);
    }

    /** The courses tabs (GET v2/course/coursesTabList). */
    public Observable<TabsListModel> getTabs(String accessToken) {
        return api().getCoursesTabList(accessToken);
    }

    /** A page of a store tab's courses (GET v2/courses); ids comma-separated, null for none. */
    public Observable<CourseListModel> getCourseList(String tabCategory, String search, Integer sortId,
                                                     String filterIds, String categoryIds, int limit, int offset) {
        // The stored token is read here, unlike getCourseList(String, String) further down, which
        // takes its token from the caller.
        return api().getCourseList(getAccessToken(), tabCategory, search, sortId, filterIds, categoryIds, limit, offset);
    }

    // Batches and their events

    /** The org's batches of {@code batchType} whose name contains {@code filter} (GET tutors/batches). */
    public Observable<BatchBaseListModel> getBatchesList(int orgId, String filter, Integer batchType) {
        // The stored token is read here, unlike the getBatchesList overload above that takes one,
        // and the request goes to a different endpoint.
        return api().getTutorBatchList(getAccessToken(), filter, batchType);
    }

    /** The batches of {@code batchType} where the caller (or {@code tutorId}) holds {@code permission} (GET tutors/batches). */
    public Observable<BatchBaseListModel> getBatchList(String accessToken, String permission, Integer batchType, Integer tutorId) {
        // tutorId may be null. The permission string is forwarded exactly as given.
        return api().getTutorBatchListByPermission(accessToken, permission, batchType, tutorId);
    }

    // Enquiries

    /** An enquiry's follow-up activities (GET v2/enquiries/{enquiryId}/activities). */
    public Observable<co.valmera.app.data.model.enquiry.EnquiryListActivityModel> getEnquiryActivities(String accessToken, int enquiryId, Integer tutorId) {
        // Every enquiry member takes a boxed tutorId that may be null and forwards it unchanged.
        return api().getEnquiryActivities(accessToken, enquiryId, tutorId);
    }

    /** Adds a follow-up activity, {type, time}, to an enquiry (POST /enquiries/{enquiryId}/activities). */
    public Observable<BaseResponseModel> addEnquiryActivity(String accessToken, int enquiryId, JsonObject body, Integer tutorId) {
        return api().createEnquiryActivity(accessToken, enquiryId, body, tutorId);
    }

    /** Sets an activity's status, {status} (PATCH /enquiries/{enquiryId}/activities/{activityId}). */
    public Observable<BaseResponseModel> updateEnquiryActivity(String accessToken, int enquiryId, int activityId, JsonObject body, Integer tutorId) {
        return api().updateEnquiryActivity(accessToken, enquiryId, activityId, body, tutorId);
    }

    /** Sets an enquiry's status, {status} (PATCH /enquiries/{enquiryId}). */
    public Observable<BaseResponseModel> updateEnquiryStatus(String accessToken, int enquiryId, JsonObject body, Integer tutorId) {
        return api().updateEnquiry(accessToken, enquiryId, body, tutorId);
    }

    /** Deletes an enquiry (DELETE /enquiries/{enquiryId}). */
    public Observable<BaseResponseModel> deleteEnquiry(String accessToken, int enquiryId, Integer tutorId) {
        return api().deleteEnquiry(accessToken, enquiryId, tutorId);
    }

    /** A page of the org's enquiries matching the given filters, each dropped when null (GET v2/enquiries). */
    public Observable<co.valmera.app.data.model.enquiry.EnquiryListModel> getEnquiries(String accessToken, Integer limit, Integer offset, String search, String followUpType, String status, Integer tutorId, String startDate, String endDate, String source, String subject) {
        // ApiService.getEnquiries takes three more arguments than this method. The fourth, twelfth
        // and thirteenth are always null, so those filters cannot be set from here.
        return api().getEnquiries(accessToken, limit, offset, null, search, followUpType, status, tutorId, startDate, endDate, source, null, null, subject);
    }

    /** The sources of the org's enquiries (GET v2/enquiries/sources). */
    public Observable<co.valmera.app.data.model.enquiry.GetTutorResponse> getEnquirySources(String accessToken) {
        return api().getEnquirySources(accessToken);
    }

    /** The courses the org's enquiries ask about (GET v2/enquiries/subjects). */
    public Observable<co.valmera.app.data.model.enquiry.GetTutorResponse> getEnquirySubjects(String accessToken) {
        return api().getEnquirySubjects(accessToken);
    }

    /** The org's tutors who can look after enquiries (GET v2/enquiry/caretaker/tutors). */
    public Observable<co.valmera.app.data.model.caretaker.GetTutorsModel> getEnquiryTutors(String accessToken) {
        return api().getEnquiryCaretakerTutors(accessToken);
    }

    /** A page of the org's counsellors (GET v2/changemakers). */
    public Observable<co.valmera.app.data.model.counselling.CounsellingModel> getCounsellors(String accessToken, int limit, int offset) {
        return api().getChangemakers(accessToken, limit, offset);
    }

    /** Creates an event for the batches the body names (POST tutors/events). */
    public Observable<BaseResponseModel> createBatch(int orgId, JsonObject body) {
        // This reads the stored token and goes to createTutorEvent. The body alone names the
        // batches.
        return api().createTutorEvent(getAccessToken(), body);
    }

    /** Updates an event (PATCH tutors/events). */
    public Observable<BaseResponseModel> updateBatch(int orgId, JsonObject body) {
        // This is the PATCH twin of createBatch and also reads the stored token.
        return api().updateTutorEvent(getAccessToken(), body);
    }

    // Grow: marketing video templates and notification recipients

    /**
     * The form of video template {@code templateId} (GET v3/marketingVideoCollateral/template):
     * {@code type} and {@code subType} go as the endpoint's courseId and batchId.
     */
    public Observable<GrowVideoTemplateFormModel> getEditTemplateForm(String accessToken, String templateId, String type, String subType) {
        return api().getVideoTemplateForm(accessToken, templateId, type, subType);
    }

    /** One page of the tutor's own marketing videos (GET v3/marketingVideoCollateral/video/list). */
    public Observable<co.valmera.app.data.model.grow.videos.MyVideosTemplatesModel> getMyVideoTemplates(String accessToken, int limit, int offset) {
        // limit and offset page the tutor's own videos and are forwarded as given.
        return api().getMyVideoTemplates(accessToken, limit, offset);
    }

    /** Deletes the tutor's marketing video {@code videoId} (DELETE v3/marketingVideoCollateral/video/delete/{videoId}). */
    public Observable<BaseResponseModel> deleteMarketingVideo(String accessToken, String videoId) {
        return api().deleteMarketingVideo(accessToken, videoId);
    }

    /** Who a notification of {@code type} can be sent to (GET v2/notifications/receivers/data). */
    public Observable<NotificationRecipientsModel> getRecipientsDetails(String accessToken, String type) {
        return api().getNotificationRecipients(accessToken, type);
    }

    /** Sends a new notification, SMS included, as {@code payload} describes (POST v2/notifications). */
    public Observable<BaseResponseModel> createSmsNotification(String accessToken, JsonObject payload) {
        // The payload is forwarded untouched, so the recipients and the SMS choice are whatever
        // the caller put into it.
        return api().createNotification(accessToken, payload);
    }

    /** Changes notification {@code notificationId} to {@code payload} (PATCH v2/notifications/{id}). */
    public Observable<BaseResponseModel> editSmsNotification(String accessToken, String notificationId, JsonObject payload) {
        return api().updateNotification(accessToken, notificationId, payload);
    }

    /** Sends a new notification (POST v2/notifications) as a raw call, run by the upload service. */
    public Call<BaseResponseModel> createNotification(String accessToken, JsonObject payload) {
        // This reaches the same address as createSmsNotification but as a raw Call, for code that
        // runs the request itself. createEditNotification pairs with editSmsNotification in the
        // same way.
        return api().createNotificationCall(accessToken, payload);
    }

    /** Changes notification {@code notificationId} (PATCH v2/notifications/{id}) as a raw call. */
    public Call<BaseResponseModel> createEditNotification(String accessToken, String notificationId, JsonObject payload) {
        return api().updateNotificationCall(accessToken, notificationId, payload);
    }

    /** Saves the edited homework {@code payload} (PATCH v2/homeworks/edit) as a raw call. */
    public Call<BaseResponseModel> updateHomework(String accessToken, JsonObject payload) {
        // Like the other raw Calls, this does nothing until the caller executes or enqueues it.
        return api().editHomeworkCall(accessToken, payload);
    }

    /** Adds the announcement {@code payload} (POST v1/announcement/add) as a raw call. */
    public Call<BaseResponseModel> addItem(String accessToken, JsonObject payload) {
        return api().addAnnouncement(accessToken, payload);
    }

    /** The notice history, in sections by day (GET v1/announcement/get); null filters are left out. */
    public Observable<co.valmera.app.data.model.notices.history.NoticeHistoryModel> getAnnouncementHistory(String accessToken, Integer entityId, Integer limit, Integer offset, String search, Integer type) {
        // entityId, limit, offset and type are boxed, so each one may be null.
        return api().getAnnouncementHistory(accessToken, entityId, limit, offset, search, type);
    }

    /** Updates an announcement with {@code payload}, such as the caller's yes/no answer (POST v1/announcement/update), as a raw call. */
    public Call<BaseResponseModel> updateAnnouncement(String accessToken, JsonObject payload) {
        // This is a raw Call: the caller decides when it runs and on which thread.
        return api().updateAnnouncement(accessToken, payload);
    }

    /** How many SMS a draft {message, type} takes (POST v3/utilities/sms_length). */
    public Observable<co.valmera.app.data.model.sms.SmsCountModel> getSmsCount(String accessToken, JsonObject payload) {
        return api().getSmsCount(accessToken, payload);
    }

    /** One page of marketing posters of category {@code categoryId} (GET v3/marketingCollateral). */
    public Observable<co.valmera.app.data.model.grow.posters.PostersModel> getPosters(String accessToken, int categoryId, int limit, int offset) {
        // categoryId is always sent, and limit and offset page the posters.
        return api().getPosters(accessToken, categoryId, limit, offset);
    }

    /** The poster categories to filter by (GET v3/posterTemplateCategories). */
    public Observable<co.valmera.app.data.model.grow.common.PosterFilterTagsResponseModel> getPosterFilterTags(String accessToken) {
        return api().getPosterFilterTags(accessToken);
    }

    /** Records that the poster the body's posterId names was exported (POST v3/captureTemplateExport). */
    public Observable<BaseResponseModel> updatePosterStatus(String accessToken, JsonObject body) {
        return api().captureTemplateExport(accessToken, body);
    }

    /** The video template categories (GET v3/marketingVideoCollateral/templateCategories). */
    public Observable<co.valmera.app.data.model.grow.videos.VideoCollateralFiltersResponse> getVideoCollateralFilters(String accessToken) {
        return api().getVideoCollateralFilters(accessToken);
    }

    /** One page of the video templates of category {@code type} (GET v3/marketingVideoCollateral/templates). */
    public Observable<co.valmera.app.data.model.grow.videos.VideoTemplates> getVideoTemplates(String accessToken, String type, int limit, int offset) {
        // type is the category as a string, passed as given.
        return api().getVideoTemplates(accessToken, type, limit, offset);
    }

    // Live classes: global folders

    /**
     * One page of the live-class folders under {@code parentFolderId} of the courses
     * {@code courseIds} ("[1,2]"), whose name contains {@code search} when given
     * (GET v3/course/globalFolder/live/folder/list).
     */
    public Observable<co.valmera.app.data.model.liveClasses.GlobalFolderListResponseModel> getGlobalFolderList(String accessToken, String courseIds, Integer parentFolderId, String search, Integer limit, Integer offset) {
        // courseIds is a bracketed list string the caller builds, and parentFolderId may be null.
        return api().getGlobalFolderList(accessToken, courseIds, parentFolderId, search, limit, offset);
    }

    /** One page of the live courses, "[ids]" of the courses picked (GET v2/courses/list). */
    public Observable<co.valmera.app.data.model.liveClasses.courseList.CourseListResponseModel> getLiveCourseList(String accessToken, String selectedCourses, Integer sortOrder, Integer limit, Integer offset, String search) {
        // selectedCourses is a bracketed id string the caller builds. sortOrder, limit and offset
        // are boxed and may be null.
        return api().getLiveClassCourseList(accessToken, selectedCourses, sortOrder, limit, offset, search);
    }

    // Offline downloads

    /** The offline download fetched from {@code uri}, or null when there is none. */
    public DownloadRecord getDownload(String uri) {
        // This reads the download table directly on the calling thread, unlike
        // getOfflineDownloads, which defers its query into an Observable.
        return downloads.getByUri(uri);
    }

    /** Writes the state, time stamp and progress of download {@code id}; returns how many records changed. */
    public Integer updateDownloadState(String id, int state, String timeStamp, long progress) {
        // A result of 0 means that no stored record had this id.
        return downloads.updateState(id, state, timeStamp, progress);
    }

    // Video store: course recommendations and coupons

    /** Sends a course recommendation to the students the body lists (POST /v2/course/recommend/notify). */
    public Observable<BaseResponseModel> sendRecommendation(String accessToken, JsonObject body) {
        return api().notifyRecommendUsers(accessToken, body);
    }

    /** One page of the students course {@code courseId} can be recommended to (GET /v2/course/recommend/users). */
    public Observable<co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel> getRecommendedUsers(String accessToken, int courseId, String search, int limit, int offset) {
        // The order changes on the way: limit and offset go before courseId and search. A new
        // empty map fills the last argument on every call.
        return api().getRecommendedUsers(accessToken, limit, offset, courseId, search, new java.util.HashMap<>());
    }

    /** The EMI schemes of the org's fees (GET v2/fees/ezCred/emi/schemes). */
    public Observable<co.valmera.app.data.model.payments.zentelix.ZenteLixSchemesResponse> getZenteLixSchemes(String accessToken) {
        return api().getZenteLixSchemes(accessToken);
    }

    /** Looks a coupon code up for the user whose token the body carries (POST /cams/graph-api). */
    public Observable<CouponBaseModel> validateCoupon(JsonObject body) {
        // There is no token argument: the graph body carries everything this lookup needs.
        return api().getCouponData(body);
    }

    /** One page of the tutor's coupons, the body's variables giving offset, limit and search (POST /cams/graph-api). */
    public Observable<CouponListingBaseModel> fetchCouponList(JsonObject body) {
        return api().getCouponListing(body);
    }

    /** Turns the coupon the body's code names on or off (POST /cams/graph-api). */
    public Observable<CouponBaseModel> updateCouponStatus(JsonObject body) {
        // All six coupon mutators send the caller's graph body through the same postCouponData
        // call. The mutation in the body alone decides what changes, so picking one method over
        // another changes nothing by itself.
        return api().postCouponData(body);
    }

    /** Deletes the coupon the body's code names (POST /cams/graph-api). */
    public Observable<CouponBaseModel> deleteCoupon(JsonObject body) {
        return api().postCouponData(body);
    }

    /** Sets the total use limit of the coupon the body's code names (POST /cams/graph-api). */
    public Observable<CouponBaseModel> mutateTotalLimit(JsonObject body) {
        return api().postCouponData(body);
    }

    /** Sets the minimum cart value of the coupon the body's code names (POST /cams/graph-api). */
    public Observable<CouponBaseModel> mutateMinCartValue(JsonObject body) {
        return api().postCouponData(body);
    }

    /** Sets the per-user use limit of the coupon the body's code names (POST /cams/graph-api). */
    public Observable<CouponBaseModel> mutateUserLimit(JsonObject body) {
        return api().postCouponData(body);
    }

    /** Creates or updates the coupon the body's mutation describes (POST /cams/graph-api). */
    public Observable<CouponBaseModel> submitCouponMutation(JsonObject body) {
        return api().postCouponData(body);
    }

    /** A page of the org's courses with a search and filters (GET v2/courses). */
    public Observable<CourseListModel> getCourses(String accessToken, int offset, int limit, String search,
                                                  HashMap<String, String> filterOption, HashMap<String, String> filterMeta) {
        // offset comes before limit here, which is the reverse of most paged members in this
        // class.
        return api().getCoursesFiltered(accessToken, offset, limit, search, filterOption, filterMeta);
    }

    /** The sort and filter options of a screen's tab category (GET v2/course/filters). */
    public Observable<filters.CourseFiltersResponse> getGenericFilters(String accessToken, String screenName, int tabCategoryId) {
        // The screen name and the tab category pick which sort and filter options come back.
        return api().getCourseFiltersByTab(accessToken, screenName, tabCategoryId);
    }

    /** Every option of one store filter (GET v2/course/filters?typeId=). */
    public Observable<filters.CourseFiltersResponse> getCourseFilterOptions(String accessToken, int typeId) {
        // Only typeId is set. The five remaining filter arguments are always null.
        return api().getCourseFilters(accessToken, typeId, null, null, null, null, null);
    }

    /**
     * The course categories of {@code level} under the parents {@code categoryIds} ("[12]", or ""
     * for the top level) of the signed-in user's org (GET v2/course/categoryList/get).
     */
    public Observable<GetCategoriesModel> getCategories(int orgId, Integer level, String categoryIds) {
        // This is the same request as getCourseCategories, except that the token is read from
        // storage. getCategories(String, String) further down goes to another endpoint.
        return api().getCourseCategories(getAccessToken(), level, categoryIds);
    }

    /** Adds the sub-categories the body lists under its parentId (POST /v2/course/subcategory). */
    public Observable<NameIdModel> createSubCategories(int orgId, JsonObject body) {
        // The stored token is read here. The body must hold both the parent and the new names.
        return api().createCourseSubcategory(getAccessToken(), body);
    }

    /** The store course {@code courseId} with its batches (GET v2/course/{courseId}). */
    public Observable<GetCourseDetailModel> getCourseDetail(String accessToken, int courseId) {
        return api().getCourseDetail(accessToken, courseId);
    }

    /** Buys the course the body names with its payment transaction (POST v2/course/cart/subscribe). */
    public Observable<SubscribeCartResponseModel> purchaseCourse(String accessToken, JsonObject body) {
        // This two-argument purchaseCourse subscribes through the cart endpoint. The
        // three-argument overload further down creates a new cart instead.
        return api().subscribeCart(accessToken, body);
    }

    /** The id of the store course the user last opened, -1 when none is stored. */
    public int getCourseId() {
        try {
            // Integer.parseInt throws NumberFormatException for null, "" and non-numbers, so all
            // three end up as -1. A stored "57" gives 57, while "12.5" or "abc" gives -1.
            return Integer.parseInt(preferences.getSelectedCourseId());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // Runtime permissions

    private static final String PERMISSION_PREFS = "valmera_permission_states";

    /**
     * The permissions the user has refused, by manifest name: false after one refusal, true after
     * a repeat refusal. Kept across launches; a new map the caller may change.
     */
    public Map<String, Boolean> getPermissionMap() {
        Map<String, Boolean> permissionMap = new HashMap<>();
        // Every key in the permission file is read, and entries of any other type are skipped, so
        // a non-boolean value never reaches the caller. For example, {"android.permission.CAMERA":
        // true, "x": "1"} yields only the camera entry.
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                permissionMap.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return permissionMap;
    }

    /** Replaces the stored refusals with {@code permissionMap} (null clears them). */
    public void setPermissionMap(Map<String, Boolean> permissionMap) {
        // clear() and the puts below are applied together. SharedPreferences performs the clear
        // first whatever the call order, so the new map replaces the old one entirely.
        SharedPreferences.Editor editor = context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).edit().clear();
        if (permissionMap != null) {
            for (Map.Entry<String, Boolean> entry : permissionMap.entrySet()) {
                // Null values are dropped rather than stored, so they read back as absent from
                // getPermissionMap.
                if (entry.getValue() != null) {
                    editor.putBoolean(entry.getKey(), entry.getValue());
                }
            }
        }
        // apply() writes to disk asynchronously, but the in-memory copy is updated at once, so a
        // getPermissionMap call right after it already sees the new map.
        editor.apply();
    }

    // Free tests, leaderboards and notifications

    /** A folder's shared tests and sub-folders as the tutor lists them (GET tutor/api/v2/diy/shared-test/list/{folderId}). */
    public Observable<co.valmera.app.data.model.freeresources.FreeTestResponseModel> getTutorFolders(String token, String folderId, Integer limit, Integer offset, String search, String sortBy) {
        // The caller supplies the token and the folder id as a string, together with optional
        // paging, search and sort.
        return api().getSharedTestList(token, folderId, limit, offset, search, sortBy);
    }

    /** A folder's shared tests and sub-folders as the student sees them (GET student/api/v2/diy/sharedTest/listwithfolder/{folderId}). */
    public Observable<co.valmera.app.data.model.freeresources.FreeTestResponseModel> getStudentFolders(String token, String folderId, int orgId, Integer limit, Integer offset, String search, String sortBy) {
        // studentIdOrNull stands in for the student, so a session with no stored student id sends
        // null rather than 0.
        return api().getSharedTestsWithFolder(token, folderId, studentIdOrNull(), limit, offset, search, sortBy);
    }

    /** Renames the free tests folder {@code folderId} to {@code name} (PATCH tutor/api/v2/diy/folder). */
    public Observable<BaseResponseModel> renameTestFolder(String folderId, String name) {
        // The body is built here, so callers pass plain strings. Gson's addProperty writes a null
        // name as JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("folderId", folderId);
        body.addProperty("name", name);
        return api().updateDiyFolder(getAccessToken(), body);
    }

    /** Deletes the folders of {@code body} ({"folderIds": [...]}) (DELETE tutor/api/v2/diy/folder). */
    public Observable<BaseResponseModel> deleteFolder(String token, JsonObject body) {
        return api().deleteDiyFolder(token, body);
    }

    /** Updates a shared test with {@code body}, e.g. {"isRemoved": true} to delete it (PATCH tutor/api/v2/diy/shared-test/update/{testId}). */
    public Observable<BaseResponseModel> deleteTest(String token, String sharedTestId, JsonObject body) {
        // This forwards to updateSharedTest, the same call editFreeTest uses, so only the removal
        // flag in the body makes this a delete.
        return api().updateSharedTest(token, sharedTestId, body);
    }

    /** The link that opens a shared test (GET student/api/v2/diy/shared-test/appear/{id}). */
    public Observable<TestLinkModel> getSharedTest(String token, String sharedTestId, int orgId) {
        // As in getStudentFolders, the stored student id is sent only when it is positive, and
        // null otherwise.
        return api().getSharedTestAppear(token, sharedTestId, studentIdOrNull());
    }

    /** The tests and folders a tutor can import into a folder (GET tutor/api/v2/diy/shared-test/shareable-list/{parentFolderId}). */
    public Observable<co.valmera.app.data.model.freeresources.FreeTestResponseModel> getImportTestList(int orgId, String folderId, Integer limit, Integer offset, String search) {
        // The stored token is read here, and the folder id goes as a string.
        return api().getShareableTestFolders(getAccessToken(), folderId, limit, offset, search);
    }

    /** The tests of a DIY batch that can be imported (GET tutor/api/v2/diy/batchtest-mapping/{folderId}). */
    public Observable<co.valmera.app.data.model.freeresources.FreeTestResponseModel> getImportDiyBatchTestList(int orgId, String folderId, Integer limit, Integer offset, String search, Integer isDiyBatch, Integer batchId) {
        // isDiyBatch and batchId are boxed and may be null. Both are forwarded after the search
        // text.
        return api().getDiyBatchTestMapping(getAccessToken(), folderId, limit, offset, search, isDiyBatch, batchId);
    }

    /** 1 when the org's feature flag "testAccess" is on, else 0. */
    public int getTestAccessFlag() {
        return featureFlag("testAccess");
    }

    /** 1 when the org's feature flag "testEdit" is on, else 0. */
    public int getTestEditFlag() {
        return featureFlag("testEdit");
    }

    private int featureFlag(String key) {
        Map<String, Boolean> flags = preferences.getFeatureFlags();
        // Boolean.TRUE.equals treats a missing key and a null value the same as false.
        // {"testAccess": true} gives 1, while {"testAccess": false}, no entry at all, or a null
        // map gives 0.
        return flags != null && Boolean.TRUE.equals(flags.get(key)) ? 1 : 0;
    }

    private Integer studentIdOrNull() {
        int studentId = preferences.getStudentId();
        // 0 (what getStudentId gives when nothing is stored) and negative ids become null, while
        // 42 stays 42.
        return studentId > 0 ? studentId : null;
    }

    /** A page of a test's leaderboard, of one batch test or of the given batches (GET /v2/leaderboard/batches/tests/stats/{testId}). */
    public Observable<co.valmera.app.data.model.leaderboard.LeaderboardResponse> getBatchTestLeaderboard(String token, int testId, int limit, int offset, String batchTestId, String batchIdArray) {
        // batchTestId and batchIdArray are strings that may be null. Which of them to fill is up
        // to the caller.
        return api().getBatchTestLeaderboard(token, testId, limit, offset, batchTestId, batchIdArray);
    }

    /** A page of a course content's leaderboard (GET /v2/course/content/leaderboard/{contentId}). */
    public Observable<co.valmera.app.data.model.leaderboard.LeaderboardResponse> getContentLeaderboard(String token, int contentId, int limit, int offset, int courseId) {
        return api().getContentLeaderboard(token, contentId, limit, offset, courseId);
    }

    /** A page of the user's received, sent or scheduled notifications (GET v2/notifications). */
    public Observable<co.valmera.app.data.model.notifications.NotificationResponseModel> getNotifications(String token, int limit, int offset, String type) {
        // The stored student id goes along when it is positive, and null otherwise, just as in the
        // free-test members.
        return api().getNotifications(token, limit, offset, type, studentIdOrNull());
    }

    /** Marks one received notification read (PUT v2/notifications/{notificationId}). */
    public Observable<BaseResponseModel> markNotificationRead(String token, String notificationId) {
        // markNotificationRead marks one notification by its id, while markAllNotificationsRead
        // below takes no id and marks all of them.
        return api().updateNotificationStatus(token, notificationId);
    }

    /** Marks all the user's received notifications read (PUT v2/notifications). */
    public Observable<BaseResponseModel> markAllNotificationsRead(String token) {
        return api().markAllNotificationsRead(token);
    }

    /** Deletes the user's own notification {@code notificationId} (DELETE v2/notifications/{id}). */
    public Observable<BaseResponseModel> deleteNotification(String token, String notificationId) {
        return api().deleteNotification(token, notificationId);
    }

    /** The help videos cached at start, null when none were. */
    public java.util.ArrayList<co.valmera.app.data.model.jwplayer.HelpVideoData> getHelpVideos() {
        return preferences.getHelpVideos();
    }

    // Home start-up (HomeScreensViewModel): the user, the org, the tabs, roadblocks and deeplinks

    private static final String HOME_PREFS = "valmera_home_prefs";

    /**
     * A second preferences file beside AppPreferences, opened by name on every call. The platform
     * returns the same instance for the same name, so an edit made through one call is seen by the
     * next.
     */
    private SharedPreferences homePrefs() {
        return context.getSharedPreferences(HOME_PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in user with the ids of the role (GET v2/users/details). */
    public Observable<JsonObject> getUserDetails(String token) {
        return api().getUserDetails(token);
    }

    /** The signed-in user's org: its settings, toolbar items and share offers (GET v2/org/details). */
    public Observable<co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse> getOrgDetails(String token) {
        return api().getOrgDetails(token);
    }

    /** The home tabs the org gives the user's role (GET /v2/org/home/tabs). */
    public Observable<co.valmera.app.data.model.tabs.BottomTabsResponse> getBottomTabs(String token) {
        return api().getBottomTabs(token);
    }

    /** The in-app roadblocks to show the user (GET /rs/v1/roadblocks). */
    public Observable<co.valmera.app.data.model.common.InAppRoadblockResponseModel> getRoadblocks(String token, Integer userId, Integer orgId, String userType, Boolean isInternational) {
        // userId, orgId and isInternational are boxed and may be null. userType goes as a string.
        return api().getInAppRoadblocks(token, userId, orgId, userType, isInternational);
    }

    public Observable<co.valmera.app.data.model.base.ActiveSurveysResponseModel> getActiveSurveys(String token) {
        return api().getActiveSurveys(token);
    }

    /** The customer-feedback question of {@code version} (GET v3/customerFeedback/question/{id}). */
    public Observable<co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel> getCustomerFeedback(String token, String version) {
        // A null version is sent as "" rather than as null.
        return api().getCustomerFeedbackQuestion(token, version != null ? version : "");
    }

    /** Sends the options picked for a customer-feedback question (POST v3/customerFeedback/answer). */
    public Observable<BaseResponseModel> submitCustomerFeedback(String token, JsonObject payload) {
        return api().submitCustomerFeedbackAnswer(token, payload);
    }

    /** The home's card list (graph-api root field "withAuth", cards). */
    public Observable<co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel> getWelleNia(String token) {
        // The whole graph body is built here, with the token passed as a variable.
        JsonObject payload = new JsonObject();
        payload.addProperty("query", "query ($token: String!) { withAuth(token: $token) { cards } }");
        JsonObject variables = new JsonObject();
        variables.addProperty("token", token);
        payload.add("variables", variables);
        // The cacheKey is null here, whereas fetchDynamicCommonCard sends the caller's key to the
        // same getDynamicCard call.
        return api().getDynamicCard(payload, null);
    }

    /** A deeplink's request: POST, GET, PUT or DELETE to its address. */
    public Observable<BaseResponseModel> postRequest(String url) {
        // The caller picks among these four by the deeplink's verb. None of them takes a token
        // argument. Each sends the full address exactly as given.
        return api().postToUrl(url);
    }

    public Observable<BaseResponseModel> getRequest(String url) {
        return api().getFromUrl(url);
    }

    public Observable<BaseResponseModel> putRequest(String url) {
        return api().putUrl(url);
    }

    public Observable<BaseResponseModel> deleteRequest(String url) {
        return api().deleteFromUrl(url);
    }

    /** A GRAPH deeplink's query ({query, variables}); its answer may hold the next deeplink. */
    public Observable<FetchStoreTabsResponseModel> postGraphQuery(JsonObject payload) {
        // The answer uses the store-tabs response type. The caller reads the next deeplink from
        // it.
        return api().postDeeplinkGraphQuery(payload);
    }

    public Observable<co.valmera.app.data.model.user.WebEngageUserDataResponseModel> getWebEngageUserData(String token, String event) {
        return api().getWebEngageUserData(token, event);
    }

    public Observable<co.valmera.app.data.model.chatV2.ConversationResponse> getConversation(String token) {
        return api().createStudentChat(token);
    }

    /**
     * Both the token and the full gateway address come from the caller. getPaymentGateways asks a
     * fixed address instead.
     */
    public Observable<co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse> getGateways(String token, String url) {
        return api().getGatewaysByUrl(token, url);
    }

    /** Runs a course query for the user: {query, variables: {token, batchId}}. */
    public Observable<BaseResponseModel> loadUserCourses(String token, String query, Integer batchId) {
        // The query text comes from the caller. The token goes both as the call's own token
        // argument and inside variables, and a null batchId is written as JSON null.
        JsonObject payload = new JsonObject();
        payload.addProperty("query", query);
        JsonObject variables = new JsonObject();
        variables.addProperty("token", token);
        variables.addProperty("batchId", batchId);
        payload.add("variables", variables);
        return api().loadUserCourses(token, payload);
    }

    public Observable<co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel> applyCoupon(String token, JsonObject payload) {
        return api().applyDropCardCoupon(token, payload);
    }

    /** The course the live class {@code sessionId} offers its students (GET v2/course/student/courseDetail/{sessionId}). */
    public Observable<co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails> getLiveSessionCourseDetails(String token, int sessionId) {
        return api().getLiveSessionCourseDetails(token, sessionId);
    }

    /** Adds the courses of {@code payload} to a new cart to pay {@code finalAmount} (POST v2/course/cart/addNew). */
    public Observable<co.valmera.app.data.model.bundlerecommendation.CartResponseModel> purchaseCourse(String token, String finalAmount, JsonObject payload) {
        if (finalAmount != null) {
            // This writes into the caller's own payload, so the JsonObject passed in is changed.
            // With "499", the body {"courseIds":[3]} becomes
            // {"courseIds":[3],"finalAmount":"499"}, and a null amount sends the payload as it
            // came.
            payload.addProperty("finalAmount", finalAmount);
        }
        return api().addNewCart(token, payload);
    }

    public Observable<co.valmera.app.data.model.antmedia.TrialClassDeeplinkResponseModel> getTrialClassDeeplink(String token, int sessionId) {
        return api().getExistingTrialClassDeeplink(token, sessionId);
    }

    public Observable<BaseResponseModel> updateVideoActivity(String token, JsonObject payload) {
        return api().updateSubscriberActivityRx(token, payload);
    }

    public Observable<BaseResponseModel> fetchAccountStatus(String token) {
        return api().getAccountStatus(token);
    }

    /** Renames the signed-in user (PATCH profiles {name}). */
    public Observable<BaseResponseModel> updateUserName(String token, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        // Only the name is sent. The stored name is left as it is, since updateName and
        // setUserName are the members that write it.
        return api().updateProfile(token, body);
    }

    /** The batch a code names; batchId is the viewed student's batch, or null. */
    public Observable<co.valmera.app.data.model.batch.BatchCodeModel> fetchBatchDetail(String token, String batchCode, Integer batchId) {
        // batchId is boxed and may be null. The code is forwarded unchanged.
        return api().getBatchCodeDetail(token, batchCode, batchId);
    }

    public Observable<co.valmera.app.data.model.batch.BatchCodeModel> fetchBatchCodes(String token, String studentId) {
        return api().getStudentBatchCode(token, studentId);
    }

    /** The analytics session token for {@code payload}; blocking, off the main thread only. */
    public retrofit2.Response<co.valmera.app.data.model.base.SessionResponseModel> fetchSessionToken(String token, JsonObject payload) throws java.io.IOException {
        // execute() blocks until the response arrives. An HTTP error still comes back as a
        // Response, and only a network failure throws IOException.
        return api().createAnalyticsSessionTokenCall(token, payload).execute();
    }

    /** Every offline download stored on this device. */
    public Observable<java.util.List<DownloadRecord>> getOfflineDownloads() {
        // fromCallable defers the query until subscription and runs it on the subscribing thread,
        // so the caller chooses the scheduler. Each subscription builds a new list.
        return Observable.fromCallable(() -> {
            java.util.List<DownloadRecord> list = new java.util.ArrayList<>();
            // try-with-resources closes the cursor even when a column lookup throws.
            // getColumnIndexOrThrow turns a missing column into an error that the Observable
            // emits.
            try (android.database.Cursor cursor = downloads.getReadableDatabase().query("downloads", null, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    list.add(new DownloadRecord(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("uri")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                            cursor.getString(cursor.getColumnIndexOrThrow("time_stamp")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("progress"))));
                }
            }
            // An empty table gives an empty list rather than an error.
            return list;
        });
    }

    /** Sends a YouTube watch (source, sourceId, videoId, duration); blocking, off the main thread only. */
    public retrofit2.Response<BaseResponseModel> postYoutubeAnalytics(String token, org.json.JSONObject body) throws java.io.IOException {
        // The org.json object is turned into Gson's JsonObject by writing it out as text and
        // parsing it back, since the API method takes a Gson type.
        JsonObject json = com.google.gson.JsonParser.parseString(body.toString()).getAsJsonObject();
        // This blocks like fetchSessionToken does, and a network failure surfaces as the
        // IOException it declares.
        return api().postYoutubeAnalytics(token, json).execute();
    }

    /** The numbers of the org's premium tutors a call back can be asked to (GET wl/v1/premiumTutors). */
    public Observable<co.valmera.app.data.model.callnhelp.PremiumTutorsList> getPremiumTutors(String token) {
        return api().getPremiumTutorsRx(token);
    }

    /** Asks for a call back to {mobile} (POST v3/receiveCallBack). */
    public Observable<co.valmera.app.data.model.callnhelp.CallbackRequestResponse> requestCallback(String token, JsonObject payload) {
        // The payload holding the mobile number is forwarded as the caller built it.
        return api().requestCallback(token, payload);
    }

    // The signed-in user as stored

    public String getUserName() {
        return preferences.getUserName();
    }

    public String getUserMobile() {
        return preferences.getUserMobile();
    }

    public String getUserEmail() {
        return preferences.getUserEmail();
    }

    public String getUserImageUrl() {
        return preferences.getUserImageUrl();
    }

    public String getUserBio() {
        // This reads the home file, so a bio saved through updateBio (which goes to
        // AppPreferences) is not seen here.
        return homePrefs().getString("user_bio", null);
    }

    public void setUserBio(String bio) {
        homePrefs().edit().putString("user_bio", bio).apply();
    }

    public String getUserDob() {
        return homePrefs().getString("user_dob", null);
    }

    public void setUserDob(String dob) {
        homePrefs().edit().putString("user_dob", dob).apply();
    }

    /** YesNo value: 1 for a tutor's sub-admin. */
    public int getIsSubAdmin() {
        // The int is read as stored, with nothing mapping it to a boolean here.
        return preferences.getSubAdminStatus();
    }

    public void setIsSubAdmin(int isSubAdmin) {
        preferences.setSubAdmin(isSubAdmin);
    }

    public int getTutorId() {
        return preferences.getTutorId();
    }

    public int getParentId() {
        return preferences.getParentId();
    }

    public Integer getPremiumType() {
        // -1 marks that nothing is stored. So setPremiumType(null) reads back as null, and so
        // would a real type of -1.
        int type = homePrefs().getInt("premium_type", -1);
        return type == -1 ? null : type;
    }

    public void setPremiumType(Integer premiumType) {
        // A null type is written as the -1 marker, which makes getPremiumType return null.
        homePrefs().edit().putInt("premium_type", premiumType != null ? premiumType : -1).apply();
    }

    public Long getPremiumExpiry() {
        // The same -1 marker scheme as the premium type, applied to a long.
        long expiry = homePrefs().getLong("premium_expiry", -1);
        return expiry == -1 ? null : expiry;
    }

    public void setPremiumExpiry(Long premiumExpiry) {
        homePrefs().edit().putLong("premium_expiry", premiumExpiry != null ? premiumExpiry : -1).apply();
    }

    public int getPremiumStatus() {
        return preferences.getPremiumStatus();
    }

    public void setPremiumStatus(Integer premiumStatus) {
        // A null status is stored as 0, so getPremiumStatus cannot tell a null from a stored 0.
        preferences.setPremiumStatus(premiumStatus != null ? premiumStatus : 0);
    }

    /** The student's parents, as stored JSON (a list of users). */
    public String getParentsJson() {
        return preferences.getCurrentStudentParents();
    }

    public void setParentsJson(String parents) {
        // The JSON string is stored as given. Nothing in this class parses it.
        preferences.setCurrentStudentParents(parents);
    }

    /** The parent's children, as stored JSON (a list of students). */
    public String getChildrenJson() {
        return preferences.getCurrentParentChildren();
    }

    public void setChildrenJson(String children) {
        preferences.setCurrentParentChildren(children);
    }

    /** What a guest gave before signing in, as JSON, or null. */
    public String getGuestData() {
        return homePrefs().getString("guest_data", null);
    }

    /** The user id before the last one stored, -1 when none: a change means another user. */
    public int getPreviousUserId() {
        // The key is separate from the stored user id, so it changes only when setPreviousUserId
        // writes it.
        return homePrefs().getInt("previous_user_id", -1);
    }

    public void setPreviousUserId(int userId) {
        homePrefs().edit().putInt("previous_user_id", userId).apply();
    }

    public boolean isTutorVerified() {
        return homePrefs().getBoolean("tutor_verified", false);
    }

    /** The org's international flag (YesNo) of the last org settings, or null. */
    public Integer getInternationalFlag() {
        OrgSettingsResponse settings = getOrgSettings();
        // The result is null when the settings or their data are missing, and otherwise
        // isInternational as stored.
        return settings != null && settings.getData() != null ? settings.getData().isInternational() : null;
    }

    public Integer getIsRenewed() {
        return preferences.getCurrentUserRenewalStatus();
    }

    public int getIsStore() {
        // The stored boolean is turned into 1 or 0.
        return preferences.isStoreEnabled() ? 1 : 0;
    }

    public Long getOrgCreatedDate() {
        // -1 marks that nothing is stored and becomes null.
        long created = homePrefs().getLong("org_created_date", -1);
        return created == -1 ? null : created;
    }

    // Home state

    /** The batch a parent's viewed student is in, -1 when none. */
    public int getBatchId() {
        // -1 is the value when the key was never written.
        return homePrefs().getInt("batch_id", -1);
    }

    public void setTabIndex(int tabIndex) {
        preferences.setSelectedTab(tabIndex);
    }

    public int getTabIndex() {
        return preferences.getSelectedTab();
    }

    public int getAppOpenCount() {
        return preferences.getLaunchCount();
    }

    public void setNotificationCount(int count) {
        preferences.setNotificationCount(count);
    }

    public int getNotificationCount() {
        return preferences.getNotificationCount();
    }

    public boolean isNotificationsEnabled() {
        return preferences.isNotificationEnabled();
    }

    public void setNotificationsEnabled(boolean enabled) {
        preferences.setNotificationEnabled(enabled);
    }

    public void setVoiceNotesEnabled(boolean enabled) {
        homePrefs().edit().putBoolean("voice_notes_enabled", enabled).apply();
    }

    public boolean isVoiceNotesEnabled() {
        // The default is false until setVoiceNotesEnabled has stored a value.
        return homePrefs().getBoolean("voice_notes_enabled", false);
    }

    public void setTrackingEnabled(boolean enabled) {
        homePrefs().edit().putBoolean("tracking_enabled", enabled).apply();
    }

    /** 1 for a store reviewer, 0 for others, -1 before the tabs answered. */
    public void setReviewerStatus(int status) {
        homePrefs().edit().putInt("reviewer_status", status).apply();
    }

    public int getReviewerStatus() {
        // The default of -1 matches the "before the tabs answered" state that setReviewerStatus
        // documents.
        return homePrefs().getInt("reviewer_status", -1);
    }

    /** The item (batch, course) the user picked last, -1 for none. */
    public void setSelectedId(int id) {
        homePrefs().edit().putInt("selected_id", id).apply();
    }

    public int getSelectedId() {
        // -1 until setSelectedId has stored an id.
        return homePrefs().getInt("selected_id", -1);
    }

    /** The user's cached data, by key (JSON). */
    public void setUserCacheMap(HashMap<String, String> cache) {
        // The map is serialised by Gson as one JSON string, so every save rewrites the whole map,
        // and a null map is written as "null".
        homePrefs().edit().putString("user_cache", new com.google.gson.Gson().toJson(cache)).apply();
    }

    public HashMap<String, String> getUserCacheMap() {
        // The default "{}" parses to an empty map. A stored "null" parses to null, hence the
        // fallback to a new empty map.
        HashMap<String, String> cache = new com.google.gson.Gson().fromJson(homePrefs().getString("user_cache", "{}"),
                new com.google.gson.reflect.TypeToken<HashMap<String, String>>() { }.getType());
        // A new map is returned on every call, so changes to it persist only after they are passed
        // back to setUserCacheMap.
        return cache != null ? cache : new HashMap<>();
    }

    /** Forgets what was cached for the previous user: the cache, the share offers and the video activity. */
    public void clearUserCache() {
        // One editor removes all five keys and applies once, so the cache, the share offers and
        // the video activity disappear together.
        homePrefs().edit().remove("user_cache").remove("shared_app_ids").remove("video_activity")
                .remove("video_activity_synced").remove("video_activity_stale").apply();
    }

    /** The share-the-app offers already made (ElmeRaData.shareId), or null before the first. */
    public HashSet<String> getSharedAppIds() {
        // The set is copied, because the one SharedPreferences returns must not be changed, and
        // the copy lets the caller edit freely. The result is null rather than empty when nothing
        // was ever saved.
        java.util.Set<String> ids = homePrefs().getStringSet("shared_app_ids", null);
        return ids != null ? new HashSet<>(ids) : null;
    }

    public void setSharedAppIds(java.util.Set<String> ids) {
        // A copy is stored. A null set removes the key, so getSharedAppIds returns null again.
        homePrefs().edit().putStringSet("shared_app_ids", ids != null ? new HashSet<>(ids) : null).apply();
    }

    /** When the app was last online with a user signed in (offline downloads expire from then). */
    public void setOfflineDeletionStartTime(long time) {
        homePrefs().edit().putLong("offline_deletion_start", time).apply();
    }

    public long getOfflineDeletionStartTime() {
        // The default is 0 when no start time was ever stored.
        return homePrefs().getLong("offline_deletion_start", 0);
    }

    // Analytics session, UTM and video activity

    public String getSessionToken() {
        // The key is separate from the API access token and is written only through
        // setSessionToken.
        return homePrefs().getString("session_token", null);
    }

    public void setSessionToken(String token) {
        homePrefs().edit().putString("session_token", token).apply();
    }

    /** The token of the analytics service for this user, or null. */
    public String getAnalyticsToken() {
        return homePrefs().getString("analytics_token", null);
    }

    public co.valmera.app.data.model.utm.UtmModel getUtmModel() {
        return preferences.getUtmModel();
    }

    public void saveUtmModel(co.valmera.app.data.model.utm.UtmModel model, String version) {
        // The version string is passed on together with the model.
        preferences.saveUtmModel(model, version);
    }

    public boolean isUtmCaptured() {
        return homePrefs().getBoolean("utm_captured", false);
    }

    public void setUtmCaptured(boolean captured) {
        homePrefs().edit().putBoolean("utm_captured", captured).apply();
    }

    public boolean isUtmSent() {
        return homePrefs().getBoolean("utm_sent", false);
    }

    public void setUtmSent(boolean sent) {
        homePrefs().edit().putBoolean("utm_sent", sent).apply();
    }

    /** The last course video's watch activity (SubscriberData JSON) still to send, "" when none. */
    public String getVideoActivity() {
        return homePrefs().getString("video_activity", "");
    }

    /** Stores the watch activity {@code json}, and whether it has been sent. */
    public void saveVideoActivity(String json, boolean synced) {
        // The JSON and the synced flag are written in one apply, so a reader sees either both old
        // values or both new ones.
        homePrefs().edit().putString("video_activity", json).putBoolean("video_activity_synced", synced).apply();
    }

    public boolean isVideoActivitySynced() {
        // The default is true, so with nothing saved there is nothing pending to send.
        return homePrefs().getBoolean("video_activity_synced", true);
    }

    public boolean isVideoActivityStale() {
        // The default is false until setVideoActivityStale has stored a value.
        return homePrefs().getBoolean("video_activity_stale", false);
    }

    public void setVideoActivityStale(boolean stale) {
        homePrefs().edit().putBoolean("video_activity_stale", stale).apply();
    }

    // Roadblocks and videos

    /** The roadblock campaigns the user dismissed or opened, by category id. */
    public HashMap<Long, String> getRoadblockCampaignMap() {
        // Gson stores the Long keys as JSON strings, and the TypeToken turns them back into Longs.
        // The default "{}" gives an empty map, and a null parse falls back to one.
        HashMap<Long, String> map = new com.google.gson.Gson().fromJson(homePrefs().getString("roadblock_campaigns", "{}"),
                new com.google.gson.reflect.TypeToken<HashMap<Long, String>>() { }.getType());
        return map != null ? map : new HashMap<>();
    }

    public void setRoadblockCampaignMap(HashMap<Long, String> map) {
        // The whole map is rewritten as one JSON string on every save.
        homePrefs().edit().putString("roadblock_campaigns", new com.google.gson.Gson().toJson(map)).apply();
    }

    /** The session's token (x-access-token) as the player's analytics send it. */
    public String getToken() {
        // This is the same stored token as getAccessToken.
        return preferences.getAccessToken();
    }

    /** The org's course feature flag (YesNo), or null when not set. */
    public Integer getCourseFeatureFlag() {
        // -1 marks that nothing is stored and becomes null.
        int flag = homePrefs().getInt("course_feature", -1);
        return flag == -1 ? null : flag;
    }

    /** The signed-in user's org as GET v2/org/details last gave it, or null. */
    public co.valmera.app.data.model.login_signup_otp.OrganizationDetails getOrganizationDetails() {
        // Gson returns null for a null string, so with nothing stored the result is null rather
        // than an exception.
        return new com.google.gson.Gson().fromJson(homePrefs().getString("org_details", null),
                co.valmera.app.data.model.login_signup_otp.OrganizationDetails.class);
    }

    public void saveOrganizationDetails(co.valmera.app.data.model.login_signup_otp.OrganizationDetails details) {
        // The details are serialised to a JSON string. A null argument is stored as "null", which
        // getOrganizationDetails reads back as null.
        homePrefs().edit().putString("org_details", new com.google.gson.Gson().toJson(details)).apply();
    }

    // Batch homework (HomeworkViewModel)

    /**
     * One page of batch {@code batchId}'s homework, narrowed by {@code search} (GET
     * v3/{batchId}/homeworks). The endpoint takes no course, so {@code courseId} is not sent.
     */
    public Observable<co.valmera.app.data.model.homework.HomeworkListModel> getHomeworks(String token, int batchId, int limit, int offset, String search, String courseId) {
        return api().getBatchHomeworks(token, batchId, limit, offset, search, null);
    }

    /**
     * One page of batch {@code batchId}'s homework as user {@code studentId} sees it (GET
     * v3/student/homeworks/{batchId}). The endpoint takes no course, so {@code courseId} is not sent.
     */
    public Observable<co.valmera.app.data.model.homework.HomeworkListModel> getUserHomeworks(String token, int batchId, int limit, int offset, String search, int studentId, String courseId) {
        return api().getStudentHomeworks(token, batchId, limit, offset, search, studentId, null);
    }

    /** Adds a homework {topic, description, submissionDate} to batch {@code batchId} (POST v3/{batchId}/homework). */
    public Observable<co.valmera.app.data.model.homework.CreateHomeworkResponseModel> createHomework(String token, int batchId, JsonObject body) {
        // The body is forwarded unchanged, and the batch id goes in the path.
        return api().createHomework(token, batchId, body);
    }

    // Batch tests (BatchDetailsTestsViewModel)

    /**
     * One page of batch {@code batchCode}'s tests matching {@code search}, as user {@code userId}
     * sees them (null: the batch's own list) (GET v3/batch/tests/{batchCode}).
     */
    public Observable<co.valmera.app.data.model.tests.BatchTestModel> getBatchTests(String accessToken, String batchCode, Integer userId, String search, int limit, int offset) {
        // userId may be null. The three-argument getBatchTests further down belongs to the student
        // dashboard and goes elsewhere; the two share only the name.
        return api().getBatchTests(accessToken, batchCode, userId, search, limit, offset);
    }

    /** Creates a practice test from its uploaded paper (POST v3/batches/tests/create). */
    public Observable<co.valmera.app.data.model.tests.practiceTest.CreatedPracticeTestResponse> createPracticeTest(String accessToken, JsonObject payload) {
        // The payload must already refer to the uploaded paper, since nothing is uploaded here.
        return api().createPracticeTest(accessToken, payload);
    }

    /** Creates a batch's test, such as a class test with its sections (POST v2/batches/tests). */
    public Observable<co.valmera.app.data.model.tests.CreateTestOkModel> createBatchTest(String accessToken, JsonObject payload) {
        return api().createBatchTestV2(accessToken, payload);
    }

    // freeres1: student dashboard, batch tests, tags

    /** The student dashboard (GET students/dashboard); {@code courseId} null for none. */
    public Observable<co.valmera.app.data.model.student.dashboard.StudentDashboardModel> getStudentDashboard(String accessToken, Integer courseId) {
        // courseId may be null and is forwarded as given.
        return api().getStudentDashboard(accessToken, courseId);
    }

    /** The tests of batch {@code batchCode} for the student (GET students/dashboard/batches/{batchCode}). */
    public Observable<co.valmera.app.data.model.student.dashboard.StudentBatchTestModel> getBatchTests(String accessToken, String batchCode, Integer courseId) {
        // This overload has the same name as the batch's test list above but a different endpoint
        // and response type.
        return api().getStudentBatchTests(accessToken, batchCode, courseId);
    }

    /** Adds a tag named in {@code body} to the org {@code orgCode}, the signed-in user's (POST v2/tags). */
    public Observable<co.valmera.app.data.model.freeresources.NewAddedTagModel> addCategory(String orgCode, JsonObject body) {
        // Despite the method's name, this reads the stored token and adds a tag through addTag.
        return api().addTag(getAccessToken(), body);
    }

    // freeres1: free-resources folders and their attachments

    /** The folder {@code folderId} with its attachments (GET v2/attachments/{folderId}). */
    public Observable<co.valmera.app.data.model.freeresources.FolderDetailModel> getFolderDetail(String accessToken, int folderId) {
        return api().getFolderAttachments(accessToken, folderId);
    }

    /** Adds the attachments in {@code body} to its folder (POST v2/attachments). */
    public Observable<BaseResponseModel> addAttachments(String accessToken, JsonObject body) {
        // addAttachments and deleteAttachments both take a body, and the caller builds each one.
        return api().createAttachments(accessToken, body);
    }

    /** Deletes the attachments named in {@code body} (DELETE v2/attachments). */
    public Observable<BaseResponseModel> deleteAttachments(String accessToken, JsonObject body) {
        return api().deleteAttachments(accessToken, body);
    }

    /** Deletes the folders named in {@code body} (DELETE v2/folders). */
    public Observable<BaseResponseModel> deleteFolders(String accessToken, JsonObject body) {
        // The folder ids travel in the body and are forwarded unchanged.
        return api().deleteFolders(accessToken, body);
    }

    /** How often the attachment was downloaded on this device. */
    public int getAttachmentDownloadCount(String attachmentName) {
        // These are per-name counters in AppPreferences. getAttachmentCount keeps its own count
        // under a key in the home file, so writes through one pair are not read by the other.
        return preferences.getAttachmentDownloadCount(attachmentName);
    }

    public void setAttachmentDownloadCount(String attachmentName, int count) {
        preferences.setAttachmentDownloadCount(attachmentName, count);
    }

    // Course purchase (app.purchase.CoursePurchasePresenter)

    /** The courses recommended with course {@code courseId} (GET v2/course/recommended/courses). */
    public Observable<co.valmera.app.data.model.bundlerecommendation.BaseBundleModel> getBundleCourses(String accessToken, String courseId) {
        return api().getRecommendedCourses(accessToken, courseId);
    }

    /** Creates the order of the courses the body lists, with its coupon (POST v2/course/order/create). */
    public Observable<co.valmera.app.data.model.bundlerecommendation.CartResponseModel> createCart(String accessToken, JsonObject body) {
        // The body must already list the courses and the coupon, since nothing is added to it
        // here.
        return api().createCourseOrder(accessToken, body);
    }

    /** The coupons of the courses a graph-api query body names (POST /cams/graph-api). */
    public Observable<co.valmera.app.data.model.videostore.overview.CourseCouponsModel> getCourseCoupons(JsonObject payload) {
        return api().getCourseCoupons(payload);
    }

    // Course purchase (app.course.purchase.CoursePurchasePresenter)

    /** The payment gateways for an order (GET v2/course/payment/gateways). */
    public Observable<co.valmera.app.data.model.bundlerecommendation.GatewaysPayloadResponse> getPaymentGateways(String token, Integer orgId, String source) {
        // orgId may be null, and source is forwarded as given.
        return api().getPaymentGateways(token, orgId, source);
    }

    /** The gateway payload of the cart the body names, signed by the server (POST v2/course/cart/signedPayload). */
    public Observable<co.valmera.app.data.model.bundlerecommendation.SignedPayloadResponse> getSignedPayload(String token, JsonObject body) {
        // Signing happens on the server, and this method only forwards the body.
        return api().getSignedPayload(token, body);
    }

    /** The store course {@code courseId} with {@code enabled} sent as its storeEvent flag (GET v2/course/{courseId}). */
    public Observable<co.valmera.app.data.model.videostore.overview.GetOverviewModel> setCourseEnabled(String token, int courseId, boolean enabled) {
        // This is a read: it calls getOverview with enabled as storeEvent and toClaim set to null.
        return getOverview(token, courseId, enabled, null);
    }

    // Course plans (app.ui.courseplan.CoursePlanPresenter)

    /**
     * The course categories of {@code level} under the parents {@code categoryIds} ("[12]", or ""
     * for the top level) (GET v2/course/categoryList/get).
     */
    public Observable<GetCategoriesModel> getCourseCategories(String token, Integer level, String categoryIds) {
        // This is the same request as getCategories(int, Integer, String), but with the caller's
        // token.
        return api().getCourseCategories(token, level, categoryIds);
    }

    /**
     * The store course {@code courseId} (GET v2/course/{courseId}). The endpoint takes no package
     * kind, so {@code isMobilePackage} is not sent.
     */
    public Observable<co.valmera.app.data.model.videostore.overview.GetOverviewModel> getCourseOverview(String token, int courseId, boolean isMobilePackage) {
        return api().getOnlineBatchOverview(token, courseId, null, null);
    }

    /** The org's course settings, with its GST options (GET v2/course/config/get). */
    public Observable<co.valmera.app.data.model.base.TaxGstResponseModel> getCourseConfig(String token) {
        return api().getCourseConfig(token);
    }

    /** Saves the course changes the body holds (PUT /v2/course/edit). */
    public Observable<BaseResponseModel> editCourse(String token, JsonObject body) {
        // The body holds the changed fields. It goes by PUT, unlike most updates in this class,
        // which use PATCH.
        return api().editCourse(token, body);
    }

    /** Deletes the course installment the body names (POST v2/course/installment/delete). */
    public Observable<BaseResponseModel> deleteInstallment(String token, JsonObject body) {
        return api().deleteInstallment(token, body);
    }

    // Course content and class events (store, batches)

    /** One page of a folder's (or a course's) content items (GET v2/course/content/get). */
    public Observable<co.valmera.app.data.model.videostore.content.GetBatchContentModel> getContentList(String token, Integer folderId, int limit, int offset, String search, Integer courseId, Integer freeContent) {
        // folderId, courseId and freeContent are boxed and may be null, while limit and offset are
        // always sent.
        return api().getBatchContent(token, folderId, limit, offset, search, courseId, freeContent);
    }

    /** One page of the live classes of entity {@code entityId} of {@code type} (GET /v2/live/classes/list/videos). */
    public Observable<co.valmera.app.data.model.liveClasses.LiveClassListingResponseModel> getLiveClassListingVideos(String token, Integer type, Integer entityId, String search, int limit, int offset) {
        // type and entityId may be null. search, limit and offset page the videos.
        return api().getLiveClassListingVideos(token, type, entityId, search, limit, offset);
    }

    /** The details of live class {@code sessionId} (GET /v2/course/live/videos). */
    public Observable<co.valmera.app.data.model.liveClasses.LiveClassInfoResponseModel> getLiveClassInfo(String token, Integer sessionId, Integer isAgora) {
        // isAgora is boxed and forwarded as given, null included.
        return api().getLiveClassInfo(token, sessionId, isAgora);
    }

    /** Deletes live recording {@code id} (DELETE v2/live/video/delete/{id}). */
    public Observable<BaseResponseModel> deleteLiveVideo(String token, int id, JsonObject payload) {
        return api().deleteLiveVideo(token, id, payload);
    }

    /** Deletes the recording of live session {@code sessionId} (DELETE mm/v3/video). */
    public Observable<BaseResponseModel> deleteLiveVideoV3(String token, int sessionId) {
        // The session id is the only argument besides the token, unlike deleteLiveVideo, which
        // also sends a payload.
        return api().deleteLiveVideoV3(token, sessionId);
    }

    /** Whether the signed-in tutor may go live in the batch or course [type] [entityId] (GET v2/live/card). */
    public Observable<co.valmera.app.data.model.liveClasses.LiveCardResponseModel> getLiveCard(String token, int type, int entityId) {
        // type and entityId are plain ints here, so both are always sent.
        return api().getLiveCard(token, type, entityId);
    }

    /** Records a view of a content item (POST v2/course/content/view). */
    public Observable<BaseResponseModel> sendContentView(String token, JsonObject body) {
        return api().sendContentView(token, body);
    }

    /** Records an event (folder, content, type) of a course (POST v2/event/{courseId}). */
    public Observable<BaseResponseModel> postCourseEvent(String token, int courseId, JsonObject body) {
        // courseId goes in the path and the body holds the event.
        return api().postCourseEvent(token, courseId, body);
    }

    /** One page of a course's recent updates (GET v2/course/content/updates/get/{courseId}). */
    public Observable<co.valmera.app.data.model.videostore.contentupdates.GetCourseUpdatesModel> getCourseUpdates(String token, int courseId, int limit, int offset) {
        return api().getCourseUpdates(token, courseId, limit, offset);
    }

    /** One page of a batch's class events on {@code date} (GET v2/batches/{batchId}/classEvents). */
    public Observable<co.valmera.app.data.model.batch.classevents.ClassEventsResponse> getClassEvents(int orgId, int batchId, String date, String filter, int limit, int offset, String search) {
        // orgId is the method's first parameter, but it goes after batchId in the call, and the
        // token is read from storage.
        return api().getClassEvents(getAccessToken(), batchId, orgId, date, filter, limit, offset, search);
    }

    /** Stores an offline download record, replacing the one with the same id. */
    public void insertDownload(DownloadRecord record) {
        // The insert runs on the calling thread, like the other direct store calls here.
        downloads.insert(record);
    }

    /** Removes the offline download record {@code id}. */
    public void deleteDownload(String id) {
        downloads.delete(id);
    }

    /** The state of offline download {@code id}, or -1 when there is no record. */
    public int getDownloadStatus(String id) {
        // getById is queried on the calling thread. A stored state is returned as it is.
        DownloadRecord record = downloads.getById(id);
        return record != null ? record.getState() : -1;
    }

    // Course overview (videostore.overview.CourseOverviewPresenter)

    /** Adds the course the body names to the user's library (POST /v2/course/shared/addCourseToLibrary). */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> addCourseToLibrary(String token, JsonObject payload) {
        return api().addCourseToLibrary(token, payload);
    }

    /** Runs a graph-api query body (POST /cams/graph-api). */
    public Observable<graph.GraphResponse> queryGraph(JsonObject payload) {
        return api().queryGraph(payload);
    }

    /** The page of courses a full {@code url} answers. */
    public Observable<co.valmera.app.data.model.videostore.course.CourseListModel> getCourseList(String token, String url) {
        // The full url is forwarded with the caller's token, unlike the stored-token getCourseList
        // above.
        return api().getCourseListFromUrl(token, url);
    }

    /** Joins the Agora live class of content {@code contentId}. */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> joinAgoraLiveClass(String token, int contentId) {
        return api().joinAgoraLiveClass(token, contentId);
    }

    /** Joins the live class of content {@code contentId}; the body carries its isAgora type. */
    public Observable<co.valmera.app.data.model.base.BaseResponseModel> joinLiveClass(String token, int contentId, JsonObject payload) {
        // The type in the body, not anything in the method, chooses which kind of class is joined.
        return api().joinLiveClass(token, contentId, payload);
    }

    /** The best coupon for the courses a graph-api query body names (POST /cams/graph-api). */
    public Observable<co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel> getOptimumCoupon(JsonObject payload) {
        return api().getCourseMaxDiscountCoupon(payload);
    }

    /** The store course {@code courseId} (GET v2/course/{courseId}); {@code toClaim} is sent as endSession. */
    public Observable<co.valmera.app.data.model.videostore.overview.GetOverviewModel> getOverview(String token, int courseId, boolean storeEvent, Integer toClaim) {
        // storeEvent is always sent, while toClaim may be null, as setCourseEnabled passes it.
        return api().getOnlineBatchOverview(token, courseId, storeEvent, toClaim);
    }

    /** The study-material states the overview shows. */
    public co.valmera.app.data.model.videostore.overview.GetOverviewModel.States getStates() {
        // This is read from AppPreferences. No call is made.
        return preferences.getStudyMaterialState();
    }

    /** Likes or unlikes the course the body names (POST /v2/course/like/update). */
    public Observable<co.valmera.app.data.model.videostore.overview.LikeResponseModel> likeCourse(String token, JsonObject payload) {
        return api().updateCourseLike(token, payload);
    }

    /** One page of the upcoming live classes of course {@code courseId} (GET v2/course/live/upcoming). */
    public Observable<co.valmera.app.data.model.videostore.overview.live.UpcomingListResponseModel> getUpcomingLiveClasses(String token, int courseId, Integer facultyClasses, int limit, int offset) {
        // facultyClasses may be null. limit and offset page the classes.
        return api().getUpcomingLiveClasses(token, courseId, facultyClasses, limit, offset);
    }

    /** Runs a coupon redeem or reverse mutation body (POST /cams/graph-api). */
    public Observable<co.valmera.app.data.model.videostore.overview.CourseCouponApplyModel> mutateCoupon(JsonObject payload) {
        // The same call serves redeeming and reversing. The mutation in the body chooses between
        // them.
        return api().applyCourseCoupon(payload);
    }

    /** Saves the state the user chose as default (by its key; the name is not stored). */
    public void setDefaultState(String stateKey, String stateName) {
        preferences.setDefaultSelectedState(stateKey);
    }

    // Card feed (HomeCardsPresenter): the card list and each card's own data, all graph-api
    // queries ({query, variables: {token, studentId?}}) to POST /cams/graph-api?cacheKey=

    private int cardCount = 0;
    /**
     * These card-feed values live only in memory on this instance. The refresh flag starts false,
     * the position -1 and the download flag null, until they are set.
     */
    private boolean refreshCardsFlag = false;
    private int refreshCardsPosition = -1;
    private Integer parentCardsDownloading = null;

    /** The card list of a feed's query; remembers how many cards it had. */
    public Observable<co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel> fetchHomeCards(JsonObject payload) {
        // doOnNext records the size as each response passes, so the count changes only when the
        // Observable is subscribed and emits. A missing data, withAuth or cards level counts as 0,
        // and a response with 6 cards sets 6.
        return api().fetchCards(payload).doOnNext(response -> cardCount =
                response.getData() != null && response.getData().getWithAuth() != null
                        && response.getData().getWithAuth().getCards() != null
                        ? response.getData().getWithAuth().getCards().size() : 0);
    }

    /** How many cards the last card list had. */
    public int getCardCount() {
        // The count is 0 before any card list has been fetched on this instance.
        return cardCount;
    }

    /** A my-schedule item's own data. */
    public Observable<co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardResponseModel> fetchYourScheduleCard(JsonObject payload) {
        return api().getYourScheduleItems(payload);
    }

    /** Sends the sub-categories picked on a card's sheet to the address the deeplink gives (PUT). */
    public Observable<BaseResponseModel> submitSubCategories(String token, String url, JsonObject payload) {
        // The caller's token and body go by PUT to the full address from the deeplink.
        return api().putUrlWithBody(token, url, payload);
    }

    /** The card list kept from the home's start-up, shown once without a fetch (null when none). */
    public co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel getPrefState() {
        return preferences.getWelleNia();
    }

    /** Replaces the kept card list; null once a feed has shown it. */
    public void onCardFetchedVisible(co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel model) {
        // Passing null clears the kept list, so getPrefState returns null from then on.
        preferences.setWelleNia(model);
    }

    /** Whether the parents' cards are still downloading (YesNo flag), null when not known. */
    public Integer areParentCardsDownloading() {
        return parentCardsDownloading;
    }

    public void setParentCardsDownloading(Integer flag) {
        parentCardsDownloading = flag;
    }

    /** Whether the home's cards should reload when it shows again, and for which card. */
    public Boolean getRefreshCardsFlag() {
        // The primitive field is boxed, so this never returns null even though its type allows it.
        return refreshCardsFlag;
    }

    public void setRefreshCardsFlag(boolean flag) {
        refreshCardsFlag = flag;
    }

    public int getRefreshCardsPosition() {
        // -1 until setRefreshCardsPosition has stored a position.
        return refreshCardsPosition;
    }

    public void setRefreshCardsPosition(int position) {
        refreshCardsPosition = position;
    }

    /**
     * Each card fetch below forwards the graph payload and the caller's cacheKey to its own
     * ApiService method. Only the method and the response type differ from card to card.
     */
    public Observable<co.valmera.app.data.model.wellenia.kycVideos.KycVideoCardResposeModel> fetchKycVideoCard(JsonObject payload, String cacheKey) {
        return api().getKycVideoCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.coursefeedback.CourseFeedbackBaseResponseModel> fetchCourseFeedbackCard(JsonObject payload, String cacheKey) {
        return api().getCourseFeedbackCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.liveClasses.LiveClassesNewResponseModel> fetchLiveClassesNewCard(JsonObject payload, String cacheKey) {
        return api().getLiveClassesNewCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.StatsCard.StatsCardBaseResponseModel> fetchStatsCard(JsonObject payload, String cacheKey) {
        return api().getStatsCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselBaseResponseModel> fetchPaymentCarouselCard(JsonObject payload, String cacheKey) {
        return api().getPaymentCarouselCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel> fetchSafetyNetConfig(JsonObject payload, String cacheKey) {
        return api().getSafetyNetGraph(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel> fetchShareAppCard(JsonObject payload, String cacheKey) {
        return api().getShareCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesResponseModel> fetchStatsTilesCard(JsonObject payload, String cacheKey) {
        return api().getStatsTilesCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.FocusContent.FocusContentBaseResponseModel> fetchFocusContentCard(JsonObject payload, String cacheKey) {
        return api().getFocusContentCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.liveClasses.LiveClassesMainResponseModel> fetchLiveClassesCard(JsonObject payload, String cacheKey) {
        return api().getLiveClassesMainCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.Info.InfoBaseResponseModel> fetchInfoCard(JsonObject payload, String cacheKey) {
        return api().getInfoCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.inlineVideo.InlineVideoResponseModel> fetchInlineVideoCard(JsonObject payload, String cacheKey) {
        return api().getInlineVideoCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.Fixed.FixedBaseResponseModel> fetchFixedCard(JsonObject payload, String cacheKey) {
        return api().getFixedCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.CourseListingCard.CourseListingCardBaseResponseModel> fetchCourseListingCard(JsonObject payload, String cacheKey) {
        return api().getCourseListingCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNewResponse> fetchCarouselCardNew(JsonObject payload, String cacheKey) {
        return api().getFeaturedCarouselCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextBaseResponseModel> fetchStaggeredTextCard(JsonObject payload, String cacheKey) {
        return api().getStaggeredTextCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.webview.WebViewBaseResponseModel> fetchWebViewCard(JsonObject payload, String cacheKey) {
        return api().getWebViewCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselBaseResponseModel> fetchActionCarouselCard(JsonObject payload, String cacheKey) {
        return api().getActionCarouselCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseResponseModel> fetchPurchaseCourseCard(JsonObject payload, String cacheKey) {
        return api().getPurchaseCourseGraph(payload, cacheKey);
    }

    /**
     * This shares getDynamicCard with getWelleNia, which builds its own payload and passes a null
     * cacheKey.
     */
    public Observable<co.valmera.app.data.model.wellenia.revampModels.DynamicCardCommonResponseModel> fetchDynamicCommonCard(JsonObject payload, String cacheKey) {
        return api().getDynamicCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.revampModels.DynamicScheduleCardResponseModel> fetchMyScheduleCard(JsonObject payload, String cacheKey) {
        return api().getDynamicScheduleCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.EmptyResource.EmptyResourceBaseResponseModel> fetchEmptyResourceCard(JsonObject payload, String cacheKey) {
        return api().getEmptyResourceCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.gamesListing.GamesCardResposeModel> fetchGamesCard(JsonObject payload, String cacheKey) {
        return api().getGamesCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextBaseResponseModel> fetchCarouselCardsWithText(JsonObject payload, String cacheKey) {
        return api().getCarouselCardsWithText(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.Continue.ContinueBaseResponseModel> fetchContinueLearningCard(JsonObject payload, String cacheKey) {
        return api().getContinueCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.CarouselEvents.CarouselEventsBaseResponseModel> fetchCarouselEventsCard(JsonObject payload, String cacheKey) {
        return api().getEventsCarouselCard(payload, cacheKey);
    }

    /**
     * fetchShareAppCard, fetchSimpleCtaCard and fetchShareCard all answer
     * ShareCardBaseResponseModel, but each goes through a different ApiService method.
     */
    public Observable<co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel> fetchSimpleCtaCard(JsonObject payload, String cacheKey) {
        return api().getShareCardContent(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselBaseResponseModel> fetchContentCarouselCard(JsonObject payload, String cacheKey) {
        return api().getContentCarouselCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterBaseResponseModel> fetchListingWithoutFilterCard(JsonObject payload, String cacheKey) {
        return api().getListingWithoutFilterCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ShareCard.ShareCardBaseResponseModel> fetchShareCard(JsonObject payload, String cacheKey) {
        return api().getShareCardItems(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.onboarding.OnboardingProcessModel> fetchOnboardingCard(JsonObject payload, String cacheKey) {
        return api().getOnboardingProcessCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.Feedback.FeedbackBaseResponseModel> fetchFeedbackCard(JsonObject payload, String cacheKey) {
        return api().getFeedbackCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.ezcred.EzCredCardResposeModel> fetchEzCredCard(JsonObject payload, String cacheKey) {
        return api().getEzCredCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardBaseResponseModel> fetchCarouselFeaturedCard(JsonObject payload, String cacheKey) {
        return api().getCarouselFeaturedCard(payload, cacheKey);
    }

    public Observable<co.valmera.app.data.model.wellenia.TextList.TextListBaseResponseModel> fetchTextListCard(JsonObject payload, String cacheKey) {
        return api().getTextListCard(payload, cacheKey);
    }

    // ---- staged helper: members of the DI core's pending classes ----

    /** Submits a subjective test's answer files (POST v2/course/content/test/subjective/submit). */
    public Observable<co.valmera.app.data.model.tests.subjectiveTest.SubmitTestResponseModel> createSubjectiveTest(String token, JsonObject body) {
        // The body holding the answer files is forwarded unchanged with the session token.
        return api().submitSubjectiveTest(token, body);
    }

    // A native test of course content, each call with the test's CMS token (x-cms-access-token)

    public Observable<co.valmera.app.data.model.cms.test.TestInstructionsResponse> getTestInstructions(String cmsToken, String testId) {
        // Each test call in this group takes the test's CMS token in place of the session token,
        // so the session token never goes with them.
        return api().getTestInstructions(cmsToken, testId);
    }

    public Observable<co.valmera.app.data.model.cms.test.TestGetResponse> startTest(String cmsToken, JsonObject body) {
        return api().startTest(cmsToken, body);
    }

    public Observable<co.valmera.app.data.model.cms.submit.SubmitTestResponse> evaluateTest(String cmsToken, JsonObject body) {
        return api().evaluateTest(cmsToken, body);
    }

    public Observable<co.valmera.app.data.model.cms.solutions.TestSolutionResponse> getTestSolutions(String cmsToken, String testId, String studentTestId) {
        return api().getTestSolutions(cmsToken, testId, studentTestId);
    }

    /** Whether a YouTube resource can be played, for a type and an organisation (GET v3/resource/video/status/{youtubeKey}). */
    public Observable<co.valmera.app.data.model.batch.list.ResourceStatusResponseModel> getResourceStatus(String token, String youtubeKey, String type, int orgId) {
        // This overload asks by type and org. The three-argument getResourceStatus above asks by
        // batch code instead.
        return api().getResourceStatus(token, youtubeKey, type, orgId);
    }

    /** The tags, the default ones when isDefault is 1 (GET v2/tags). */
    public Observable<co.valmera.app.data.model.freeresources.TagsListModel> getTags(String token, Integer isDefault, String batchCode, Integer batchFreeResource) {
        // isDefault and batchFreeResource are boxed and may be null. batchCode is forwarded as
        // given.
        return api().getTags(token, isDefault, batchCode, batchFreeResource);
    }

    /** Stores whether group study is on for the user. */
    public void setGroupStudyPreference(boolean isEnabled) {
        // true is stored as the YesNo YES value and false as NO.
        preferences.setGroupStudyEnabled(isEnabled ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
    }

    public boolean isGroupStudyEnabled() {
        // This is true only for the stored YES value, so any other int read back counts as off.
        return preferences.getGroupStudyEnabled() == AppConstants.YesNo.YES.getValue();
    }

    public void setGroupStudyNotification(int value) {
        // The raw int is written as given, so a value other than YES makes isGroupStudyEnabled
        // return false.
        preferences.setGroupStudyEnabled(value);
    }

    /** Stores whether email notifications are on for the user. */
    public void setEmailPreference(boolean isEnabled) {
        // The boolean is mapped to YesNo values, while setEmailNotification below stores any int
        // as given.
        preferences.setUserSettingsEmail(isEnabled ? AppConstants.YesNo.YES.getValue() : AppConstants.YesNo.NO.getValue());
    }

    public void setEmailNotification(int value) {
        preferences.setUserSettingsEmail(value);
    }

    public int getEmailNotification() {
        return preferences.getUserSettingsEmail();
    }

    public void setSmsNotification(int value) {
        preferences.setUserSettingsSms(value);
    }

    public int getSmsNotification() {
        return preferences.getUserSettingsSms();
    }

    /** Whether the user has an email address to receive mails on. */
    public boolean isEmailAvailable() {
        // TextUtils.isEmpty is true for both null and "", so either one gives false.
        return !android.text.TextUtils.isEmpty(getUserEmail());
    }

    /** The user's role: tutor, student or parent (the user type). */
    public int getUserRole() {
        // This is the same value as getUserType.
        return getUserType();
    }

    /** This device's push token. */
    public String getDeviceToken() {
        return preferences.getFcmDeviceId();
    }

    /** Takes the device out of the user's devices (DELETE users/devices). */
    public Observable<BaseResponseModel> removeDevice(int userId, JsonObject body) {
        // The stored token is read here, and the body names the device.
        return api().deleteUserDevices(getAccessToken(), body);
    }

    /** Saves the user's notification settings (PATCH users/settings). */
    public Observable<BaseResponseModel> updateSettings(int userId, JsonObject body) {
        // The stored token is read here, and the body holds the new settings.
        return api().updateUserSettings(getAccessToken(), body);
    }

    /** Shares tests or folders as free tests of the organisation (POST tutor/api/v2/diy/shared-test). */
    public Observable<BaseResponseModel> saveFreeTest(int orgId, JsonObject body) {
        // This reads the stored token and forwards orgId between the token and the body.
        return api().createSharedTest(getAccessToken(), orgId, body);
    }

    /** Changes a shared free test's attempts and time window (PATCH tutor/api/v2/diy/shared-test/update/{testId}). */
    public Observable<BaseResponseModel> editFreeTest(int orgId, String testId, JsonObject body) {
        // This is the same updateSharedTest call as deleteTest, but it uses the stored token.
        return api().updateSharedTest(getAccessToken(), testId, body);
    }

    /** The organisation's grade settings (GET /v2/batches/tests/grades/stats). */
    public Observable<co.valmera.app.data.model.gradingSetting.GradeResponse> getGrades(String token) {
        return api().getGradeStats(token);
    }

    /** Saves the grade settings (PATCH /v2/batches/tests/grades/update/stats). */
    public Observable<BaseResponseModel> updateGrades(String token, JsonObject body) {
        // The body is forwarded to updateGragingStats unchanged.
        return api().updateGragingStats(token, body);
    }

    /** Whether the user is inside a batch (a batch code is selected). */
    public boolean isBatchSelected() {
        // TextUtils.isEmpty treats a null code and an empty code alike, so either gives false.
        return !android.text.TextUtils.isEmpty(preferences.getSelectedBatchCode());
    }

    /** The selected course id, null when none is stored. */
    public Integer getSelectedCourseId() {
        int id = getCourseId();
        // A stored "57" gives 57. Anything that does not parse gives -1 in getCourseId and so null
        // here.
        return id == -1 ? null : id;
    }

    /** How many attachments a student may add to a homework. */
    public int getAttachmentLimit() {
        // This is a fixed 5, not read from settings or from the server.
        return 5;
    }

    /** How many times the attachment of this name was opened on this device. */
    public int getAttachmentCount(String attachmentName) {
        // Each name gets its own key, "attachment_count_" followed by the name. A name never
        // counted gives 0.
        return homePrefs().getInt("attachment_count_" + attachmentName, 0);
    }

    public void putAttachmentCount(String attachmentName, int count) {
        homePrefs().edit().putInt("attachment_count_" + attachmentName, count).apply();
    }

    /** A homework as the student sees it (GET v3/student/homework/{homeworkId}). */
    public Observable<co.valmera.app.data.model.homework.AssignmentStudentDetailModel> getHomeworkDetails(String token, int homeworkId, Integer courseId) {
        // courseId may be null and is forwarded as given.
        return api().getStudentHomeworkDetails(token, homeworkId, courseId);
    }

    /** Adds the student's answer files to a homework (POST /v3/student/homework/addattachment/{id}). */
    public Observable<BaseResponseModel> saveHomeworkAttachments(String token, int homeworkId, JsonObject body) {
        return api().addHomeworkAttachment(token, homeworkId, body);
    }

    /** Resubmits a homework with new and deleted answer files (POST /v3/student/homework/resubmit/{id}). */
    public Observable<BaseResponseModel> updateHomeworkAttachments(String token, int homeworkId, JsonObject body) {
        // The body holds both the new and the deleted files. addHomeworkAttachment serves the
        // first submission instead.
        return api().resubmitHomework(token, homeworkId, body);
    }

    /** The organisation's categories to pick from, the children of the given ids ("[1, 2]") when any (GET /v2/orgCat/get). */
    public Observable<co.valmera.app.data.model.chatV2.CategoryResponseModel> getCategories(String orgCode, String categoryIds) {
        // This overload reads the stored token and goes to the org-category endpoint, unlike the
        // course-category getCategories above.
        return api().getOrgCategories(getAccessToken(), categoryIds);
    }

    /** Saves the categories the user picked (POST /v2/orgCat/map). */
    public Observable<co.valmera.app.data.model.chatV2.CategoryPostResponseModel> postSelectedCategories(String orgCode, JsonObject body) {
        // The stored token is read here. The body holds the chosen categories.
        return api().mapOrgCategory(getAccessToken(), body);
    }

    /** The organisation's SMS balance and recharge rates. */
    public Observable<co.valmera.app.data.model.sms.SmsDetailsModel> getSmsDetails(String accessToken) {
        return api().getSmsRechargeDetails(accessToken);
    }

    /** The organisation's live-class credits and recharge rates. */
    public Observable<co.valmera.app.data.model.liveClasses.LiveStreamResponseModel> getLiveStreamData(String accessToken) {
        return api().getLiveRechargeDetails(accessToken);
    }

    /** Adds paid live-class credits to the organisation. */
    public Observable<BaseResponseModel> rechargeLive(String accessToken, JsonObject payload) {
        // The payload holds the purchase, and rechargeSms below takes the same shape for SMS.
        return api().rechargeLiveVideo(accessToken, payload);
    }

    /** Adds paid SMS units to the organisation. */
    public Observable<BaseResponseModel> rechargeSms(String accessToken, JsonObject payload) {
        return api().rechargeOrgSms(accessToken, payload);
    }

    /** A page of the org's fee structures. */
    public Observable<co.valmera.app.data.model.payments.structure.FeeStructureModel> getFeeStructures(Integer limit, Integer offset) {
        // The stored token is read here, and the last argument is always null.
        return api().getFeeStructures(getAccessToken(), limit, offset, null);
    }

    /** Saves a new fee structure of the org. */
    public Observable<co.valmera.app.data.model.payments.structure.FeeStructurePostModel> createFeeStructure(JsonObject structure) {
        // The stored token is read here, and the last argument is always null.
        return api().createFeeStructure(getAccessToken(), structure, null);
    }

    /** The batches of the signed-in tutor's org. */
    public Observable<co.valmera.app.data.model.batch.list.GetBatchesModel> getTutorBatches() {
        // The stored token is read here, and the second argument is always null.
        return api().getTutorBatches(getAccessToken(), null);
    }
}
