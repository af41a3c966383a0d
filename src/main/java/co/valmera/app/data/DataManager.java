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

/**
 * The one way presenters and view models reach the stored session and the backend. Each API
 * member calls the ApiService method of the same endpoint with the stored access token; the
 * session members read and write {@link AppPreferences}.
 */
public class DataManager {

    private final Context context;
    private final AppPreferences preferences;
    private final NetworkService networkService;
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

    private ApiService api() {
        return networkService.getApiService();
    }

    // Session

    /** {@link AppConstants.SortOrder} type of the logged-in mode: logged out until a login is saved. */
    public int getLoginMode() {
        return preferences.getSortOrder();
    }

    public void setLoginMode(AppConstants.SortOrder mode) {
        preferences.setSortOrder(mode);
    }

    public String getAccessToken() {
        return preferences.getAccessToken();
    }

    public void setAccessToken(String accessToken) {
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

    public void setUserId(long userId) {
        preferences.setUserId(userId);
    }

    public void setUserName(String name) {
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
        return preferences.isGuestUser() ? preferences.getAccessToken() : null;
    }

    /** The id of the app session on the backend, "" when none. */
    public String getSessionInfo() {
        return preferences.getSessionId();
    }

    /** A stable id of this install on this device. */
    public String getFingerprint() {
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
        return preferences.getOrgSettings();
    }

    public void setRetainedSettings(OrgSettingsResponse orgSettings) {
        preferences.setOrgSettings(orgSettings);
    }

    /** The feature flags that a logout keeps. */
    public Map<String, Boolean> getRetainedConfig() {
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

    /** Saves a batch's tab order (PATCH v2/batch/tabs/{batchCode}). */
    public Observable<BaseResponseModel> updateBatchTabsOrder(String token, JsonObject body, String batchCode) {
        return api().updateBatchTabsOrder(token, body, batchCode);
    }

    /** Asks to join the batch of the code as the signed-in student (POST students/batches/{batchCode}/requests). */
    public Observable<BaseResponseModel> submitBatchCode(String token, String batchCode) {
        return api().sendBatchJoinRequest(token, batchCode, preferences.getStudentId());
    }

    /** One page of the tutor's batches, searched and sorted (GET v2/batches/details). */
    public Observable<co.valmera.app.data.model.batchV2.BatchesListingModel> getBatchesList(String token, int limit, int offset, String search, String sortBy, Integer studentId, Integer isArchive) {
        return api().getBatchesListing(token, limit, offset, search, sortBy, studentId, isArchive);
    }

    /** A batch's overview, for a student where one is given (GET v2/batches/{batchCode}/overview). */
    public Observable<co.valmera.app.data.model.batch.list.BatchDetailResponseModel<co.valmera.app.data.model.batch.list.BatchList>> getBatchDetail(String token, String batchCode, Integer studentId) {
        return api().getBatchOverview(token, batchCode, studentId);
    }

    /** Whether a batch's YouTube resource can be played (GET v3/resource/video/status/{youtubeKey}). */
    public Observable<co.valmera.app.data.model.batch.list.ResourceStatusResponseModel> getResourceStatus(String token, String youtubeKey, String batchCode) {
        return api().getResourceStatusByBatch(token, youtubeKey, batchCode);
    }

    /** A batch's class timings on a day of the week (GET v2/batch/class/). */
    public Observable<co.valmera.app.data.model.batch.welmevan.WelmeVanModel> fetchBatchTimings(String token, int batchId, int day) {
        return api().getBatchClassTiming(token, batchId, day);
    }

    /** Deletes a batch class (DELETE v2/batch/class/{classId}). */
    public Observable<BaseResponseModel> deleteClass(String token, int classId) {
        return api().deleteBatchClass(token, classId);
    }

    // Login

    /** Sends an OTP to the body's mobile or email; answers its session (POST v2/otp/generate). */
    public Observable<GenerateOtp> generateOtp(JsonObject body) {
        return api().generateOtp(body);
    }

    /** Sends the OTP again, in a new session (POST v2/otp/retry). */
    public Observable<GenerateOtp> generateOtpForResend(JsonObject body) {
        return api().retryOtp(body);
    }

    /** Checks the OTP of the body's session; answers the user and, for a signed-up user, the tokens (POST v2/users/verify). */
    public Observable<JsonObject> verifyOtp(JsonObject body) {
        return api().verifyUser(body);
    }

    /** {@link #verifyOtp} as a call to run in place (POST v2/users/verify). */
    public Call<JsonObject> verifyUser(JsonObject body) {
        return api().verifyUserCall(body);
    }

    /** Logs in a user who has not finished sign-up with the OTP of the body's session (POST v2/users/login). */
    public Observable<JsonObject> login(JsonObject body) {
        return api().loginUser(body);
    }

    /** Ends the session of {@code token} (POST users/logout). */
    public Call<JsonObject> logout(String token, JsonObject body) {
        return api().logout(token, body);
    }

    /** The org's login settings (GET v2/org/settings/login). */
    public LiveData<ApiResource<OrgSettingsResponse>> getOrgSettingsFromApi(String countryCode, String timeZone, int orgId, String orgCode) {
        return api().getOrgSettingsLiveData(countryCode, timeZone, orgId, orgCode);
    }

    /**
     * Checks a Truecaller or OTPless sign-in ({trueCallerProfile, whatsappId, orgId,
     * fingerprintId}); answers like {@link #verifyOtp} (POST v2/users/verify).
     */
    public Observable<JsonObject> checkUser(JsonObject body) {
        return api().verifyUser(body);
    }

    /** Logs in with a Truecaller profile or OTPless token and the contact; answers the user with the tokens (POST v2/users/login). */
    public Observable<JsonObject> sendOtp(JsonObject body) {
        return api().loginUser(body);
    }

    /** Starts a guest session in the body's org; answers the guest with the tokens (POST v3/guest/login). */
    public Observable<JsonObject> loginUser(JsonObject body) {
        return api().guestLogin(body);
    }

    /** The org's login settings (GET v2/org/settings/login). */
    public Observable<OrgSettingsResponse> fetchOrgSettings(String countryCode, String timeZone, int orgId, String orgCode) {
        return api().getOrgSettingsLogin(countryCode, timeZone, orgId, orgCode);
    }

    /** Whether app version {@code versionName} must be updated (GET orgs/{orgCode}/forceUpdate). */
    public Observable<ForceUpdateModel> checkForceUpdate(String orgCode, String versionName) {
        return api().forceAppUpdate(orgCode, versionName);
    }

    /** A new access token for the body's refresh token (POST users/refreshAccessToken). */
    public Observable<AuthTokenModel> refreshToken(JsonObject body) {
        return api().refreshToken(body);
    }

    /** Where the student takes test {@code batchTestId} (GET students/tests/{batchTestId}/appear). */
    public Observable<TestLinkModel> getLinkData(String accessToken, int batchTestId) {
        return api().getTestLink(accessToken, batchTestId);
    }

    // User profile tabs (GET /v2/profiles/users/tabs and /v2/profiles/users/data)

    /** The tabs and owner of user {@code userId}'s profile. */
    public Observable<TabsResponseModel> getStudentTabs(String accessToken, int userId) {
        return api().getProfileTabs(accessToken, userId);
    }

    /** The courses of user {@code userId}'s courses tab. */
    public Observable<CoursesTabResponse> getCoursesTab(String accessToken, int userId, int tabCategoryId) {
        return api().getCoursesTab(accessToken, userId, tabCategoryId);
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
        return api().getAssignmentTabsFiltered(accessToken, userId, tabCategoryId, batchIds, courseIds, startDate, endDate, testTypes);
    }

    /** The tests of sub-tab {@code subTabId} of user {@code userId}'s performance tab. */
    public Observable<PerformanceResponseModel> getPerformance(String accessToken, int userId, int tabCategoryId, int subTabId) {
        return api().getPerformanceTab(accessToken, userId, tabCategoryId, subTabId);
    }

    /** The performance sub-tab narrowed to comma-joined batch, course and type ids and a date range (each may be null). */
    public Observable<PerformanceResponseModel> getFilteredPerformance(String accessToken, int userId, int tabCategoryId, int subTabId,
            String batchIds, String courseIds, String startDate, String endDate, String testTypes) {
        return api().getPerformanceTabFiltered(accessToken, userId, tabCategoryId, subTabId, batchIds, courseIds, startDate, endDate, testTypes);
    }

    /** Deletes the users of the comma-joined {@code userIds} (DELETE v2/users). */
    public Observable<BaseResponseModel> removeStudent(String accessToken, String userIds) {
        return api().deleteUsers(accessToken, userIds);
    }

    /** Changes user {@code userId}'s profile, e.g. {"imageUrl"} (PATCH profiles). */
    public Observable<BaseResponseModel> updateStudentImage(String accessToken, JsonObject body, int userId) {
        return api().updateProfileByUser(accessToken, body, userId);
    }

    /** Sets student {@code studentId} active (1) or inactive (0) (GET /v2/tutors/student/makeInactive). */
    public Observable<BaseResponseModel> updateStudentStatus(String accessToken, int studentId, int isActive) {
        return api().updateStudentActiveStatus(accessToken, studentId, isActive);
    }

    // Assignment submissions and batch students

    /** A page of assignment {@code homeworkId}'s submissions with {@code status}, whose student name contains {@code search} (GET v3/homework/{homeworkId}/students). */
    public Observable<AssignmentStudentModel> getAssignmentStudents(String accessToken, int homeworkId, int limit, int offset, String search, String status) {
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

    /** The info sections of user {@code userId}'s profile info tab (GET /v2/profiles/users/data). */
    public Observable<InfoResponseModel> fetchTabs(String accessToken, int userId, int tabCategoryId) {
        return api().getUserInfo(accessToken, userId, tabCategoryId);
    }

    /** Removes parent {@code parentId} from student {@code studentId} (DELETE v2/tutors/remove/parent/{studentId}/{parentId}). */
    public Observable<BaseResponseModel> deleteParent(String accessToken, int studentId, int parentId) {
        return api().removeParentFromStudent(accessToken, studentId, parentId);
    }

    /** Stores the signed-in user's new name. */
    public void updateName(String name) {
        preferences.setCurrentUserName(name);
    }

    /** Stores the signed-in user's new bio. */
    public void updateBio(String bio) {
        preferences.setCurrentUserBio(bio);
    }

    private boolean profileEditMode;

    /** Whether the profile is being edited, so there is something to save. */
    public boolean canSave() {
        return profileEditMode;
    }

    /** Starts or ends editing the profile. */
    public void setEditMode(boolean editMode) {
        profileEditMode = editMode;
    }

    /** Invites a student, {batchCodeColl, name, mobile, countryExt, email}, to several batches (POST batches/students/multiple). */
    public Observable<BaseResponseModel> addStudentToBatches(String accessToken, JsonObject body) {
        return api().addStudentsToMultipleBatches(accessToken, body);
    }

    /** Removes student {@code studentId} from batch {@code batchCode} (DELETE students/batches/{batchCode}/{studentId}). */
    public Observable<BaseResponseModel> deleteStudentFromBatch(String accessToken, int studentId, String batchCode) {
        return api().removeStudentFromBatch(accessToken, studentId, batchCode);
    }

    /** Asks to join batch {@code batchCode} for student {@code studentId} (POST students/batches/{batchCode}/requests). */
    public Observable<BaseResponseModel> sendBatchRequest(String accessToken, String batchCode, Integer studentId) {
        return api().sendBatchJoinRequest(accessToken, batchCode, studentId);
    }

    /** Sets a student active or not in one batch, {batchCode, studentId, isActive} (PATCH v2/batches/student/changeStatus). */
    public Observable<BaseResponseModel> updateStudentActiveStatus(String accessToken, JsonObject body) {
        return api().changeBatchStudentStatus(accessToken, body);
    }

    /** The signed-in user's own profile id (0 when none is stored). */
    public int getCurrentUserId() {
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

    /** The dynamic store's tabs for a graph-api query body (POST /cams/graph-api). */
    public Observable<FetchStoreTabsResponseModel> getStoreTabs(JsonObject payload) {
        return api().fetchStoreTabs(payload);
    }

    /** The courses tabs (GET v2/course/coursesTabList). */
    public Observable<TabsListModel> getTabs(String accessToken) {
        return api().getCoursesTabList(accessToken);
    }

    // Batches and their events

    /** The org's batches of {@code batchType} whose name contains {@code filter} (GET tutors/batches). */
    public Observable<BatchBaseListModel> getBatchesList(int orgId, String filter, Integer batchType) {
        return api().getTutorBatchList(getAccessToken(), filter, batchType);
    }

    /** Creates an event for the batches the body names (POST tutors/events). */
    public Observable<BaseResponseModel> createBatch(int orgId, JsonObject body) {
        return api().createTutorEvent(getAccessToken(), body);
    }

    /** Updates an event (PATCH tutors/events). */
    public Observable<BaseResponseModel> updateBatch(int orgId, JsonObject body) {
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

    /** Who a notification of {@code type} can be sent to (GET v2/notifications/receivers/data). */
    public Observable<NotificationRecipientsModel> getRecipientsDetails(String accessToken, String type) {
        return api().getNotificationRecipients(accessToken, type);
    }

    // Offline downloads

    /** The offline download fetched from {@code uri}, or null when there is none. */
    public DownloadRecord getDownload(String uri) {
        return downloads.getByUri(uri);
    }

    /** Writes the state, time stamp and progress of download {@code id}; returns how many records changed. */
    public Integer updateDownloadState(String id, int state, String timeStamp, long progress) {
        return downloads.updateState(id, state, timeStamp, progress);
    }

    // Video store: course recommendations and coupons

    /** Sends a course recommendation to the students the body lists (POST /v2/course/recommend/notify). */
    public Observable<BaseResponseModel> sendRecommendation(String accessToken, JsonObject body) {
        return api().notifyRecommendUsers(accessToken, body);
    }

    /** Looks a coupon code up for the user whose token the body carries (POST /cams/graph-api). */
    public Observable<CouponBaseModel> validateCoupon(JsonObject body) {
        return api().getCouponData(body);
    }

    /** One page of the tutor's coupons, the body's variables giving offset, limit and search (POST /cams/graph-api). */
    public Observable<CouponListingBaseModel> fetchCouponList(JsonObject body) {
        return api().getCouponListing(body);
    }

    /** Turns the coupon the body's code names on or off (POST /cams/graph-api). */
    public Observable<CouponBaseModel> updateCouponStatus(JsonObject body) {
        return api().postCouponData(body);
    }

    /** Deletes the coupon the body's code names (POST /cams/graph-api). */
    public Observable<CouponBaseModel> deleteCoupon(JsonObject body) {
        return api().postCouponData(body);
    }

    /**
     * The course categories of {@code level} under the parents {@code categoryIds} ("[12]", or ""
     * for the top level) of the signed-in user's org (GET v2/course/categoryList/get).
     */
    public Observable<GetCategoriesModel> getCategories(int orgId, Integer level, String categoryIds) {
        return api().getCourseCategories(getAccessToken(), level, categoryIds);
    }

    /** Adds the sub-categories the body lists under its parentId (POST /v2/course/subcategory). */
    public Observable<NameIdModel> createSubCategories(int orgId, JsonObject body) {
        return api().createCourseSubcategory(getAccessToken(), body);
    }

    /** The store course {@code courseId} with its batches (GET v2/course/{courseId}). */
    public Observable<GetCourseDetailModel> getCourseDetail(String accessToken, int courseId) {
        return api().getCourseDetail(accessToken, courseId);
    }

    /** Buys the course the body names with its payment transaction (POST v2/course/cart/subscribe). */
    public Observable<SubscribeCartResponseModel> purchaseCourse(String accessToken, JsonObject body) {
        return api().subscribeCart(accessToken, body);
    }

    /** The id of the store course the user last opened, -1 when none is stored. */
    public int getCourseId() {
        try {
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
        for (Map.Entry<String, ?> entry : context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                permissionMap.put(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        return permissionMap;
    }

    /** Replaces the stored refusals with {@code permissionMap} (null clears them). */
    public void setPermissionMap(Map<String, Boolean> permissionMap) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE).edit().clear();
        if (permissionMap != null) {
            for (Map.Entry<String, Boolean> entry : permissionMap.entrySet()) {
                if (entry.getValue() != null) {
                    editor.putBoolean(entry.getKey(), entry.getValue());
                }
            }
        }
        editor.apply();
    }
}
