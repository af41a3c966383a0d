package co.valmera.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.network.ApiService;
import app.di.network.NetworkService;
import app.preferences.AppPreferences;
import co.valmera.app.data.model.base.BaseResponseModel;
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
