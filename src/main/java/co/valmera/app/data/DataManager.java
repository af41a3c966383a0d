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
import com.google.gson.JsonObject;
import downloads.DownloadRecord;
import downloads.DownloadStore;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;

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
