/*
 * Runs the upload API calls for AttachmentUploadService and reports each one through that
 * service's notification. Each working upload method shows a processing state and executes its
 * Retrofit call synchronously. It then ends in notifySuccess, which also broadcasts the caller's
 * tag, or in notifyFailure, or, when a 401 is marked as an expired session, in handleApiError with
 * a Bundle of its arguments and an action tag. handleNotificationAction takes such a Bundle and
 * tag and calls the matching method again with the same arguments. The service field is shared
 * state, and setService must run first.
 */
package upload;

import android.content.Intent;
import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.common.attachment.AttachmentUploadService;
import co.hodor.lcvsw.R;

import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.data.DataManager;
import com.google.gson.JsonObject;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public class UploadPresenter extends BasePresenter implements UploadContract {

    /**
     * Null until setService is called; the upload methods and both notify helpers dereference it.
     */
    public AttachmentUploadService service;

    /**
     * Built through UploadPresenterFactory without a service; the caller attaches one afterwards
     * with setService.
     */
    @Inject
    public UploadPresenter(final DataManager dataManager, final SchedulerProvider schedulerProvider,
                           final CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }


    @Override
    public void setService(AttachmentUploadService service) {
        this.service = service;
    }

    @Override
    public void addItem(int notifId, JsonObject jsonObject, String apiTag, String title) {
        // State 1 goes with the processing text, notifySuccess uses 2 and notifyFailure 3, all
        // under the same notifId, so one notification id carries the whole upload.
        service.updateNotification(1, notifId, title, service.getString(R.string.processing_upload));
        // The token is read when the call is built, so a later replay through
        // handleNotificationAction uses whatever token DataManager holds at that moment.
        Call<BaseResponseModel> addItemCall = getDataManager().addItem(getDataManager().getAccessToken(), jsonObject);
        try {
            // execute blocks the calling thread until a reply or an I/O error arrives, so this
            // method must run off Android's main thread, where network access throws.
            Response<BaseResponseModel> addItemResponse = addItemCall.execute();
            // Only exactly 200 counts as success; any other status, other 2xx codes included,
            // takes an error branch.
            if (addItemResponse.code() == 200) {
                notifySuccess(notifId, title, service.getString(R.string.added_successfully), apiTag);
            } else {
                if (addItemResponse.code() == 401) {
                    // RetrofitException.from builds the error from the request URL and the failed
                    // response, and its message becomes the failure notification text.
                    RetrofitException e = RetrofitException.from(addItemResponse.raw().request().url().toString(), addItemResponse, null);
                    if (e.isSessionExpired()) {
                        // These keys must match the ones handleNotificationAction reads, or a
                        // replay gets null strings and notifId 0, the Bundle defaults.
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_NOTIF_ID", notifId);
                        bundle.putString("PARAM_NOTIF_TITLE", title);
                        bundle.putString("PARAM_API_TAG", apiTag);

                        // The body is stored as a JSON string, which handleNotificationAction
                        // parses back into a JsonObject with Gson.
                        Gson gson = new Gson();
                        bundle.putString("PARAM_JSON_OBJECT", gson.toJson(jsonObject, JsonObject.class));

                        // The action tag decides which method handleNotificationAction replays;
                        // this one is the add-item tag, so a replay calls addItem.
                        handleApiError(e, bundle, "API_ADD_ITEM");
                    } else {
                        notifyFailure(notifId, title, e.getErrorMessage());
                    }
                } else {
                    // Non-401 errors never reach handleApiError; they end at once in a failure
                    // notification.
                    RetrofitException e = RetrofitException.from(addItemResponse.raw().request().url().toString(), addItemResponse, null);
                    notifyFailure(notifId, title, e.getErrorMessage());
                }
            }
        } catch (IOException e) {
            // I/O failures from execute, such as no connection, land here with a generic message,
            // since there is no server response to read.
            notifyFailure(notifId, title, service.getString(R.string.error_processing_request));
        }
    }

    @Override
    public void updateHomework(int notifId, JsonObject jsonObject, String apiTag, String title) {

        // Same flow as addItem, against the homework-update endpoint, with its own success text
        // and the API_UPDATE_HW replay tag.
        service.updateNotification(1, notifId, title, service.getString(R.string.processing_upload));

        Call<BaseResponseModel> uploadHWCall = getDataManager().updateHomework(getDataManager().getAccessToken(), jsonObject);

        try {
            Response<BaseResponseModel> uploadHWResponse = uploadHWCall.execute();
            if (uploadHWResponse.code() == 200) {
                notifySuccess(notifId, title, service.getString(R.string.updated_successfully), apiTag);
            } else {
                if (uploadHWResponse.code() == 401) {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    if (e.isSessionExpired()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_NOTIF_ID", notifId);
                        bundle.putString("PARAM_NOTIF_TITLE", title);
                        bundle.putString("PARAM_API_TAG", apiTag);

                        Gson gson = new Gson();
                        bundle.putString("PARAM_JSON_OBJECT", gson.toJson(jsonObject, JsonObject.class));

                        handleApiError(e, bundle, "API_UPDATE_HW");
                    } else {
                        notifyFailure(notifId, title, e.getErrorMessage());
                    }
                } else {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    notifyFailure(notifId, title, e.getErrorMessage());
                }
            }
        } catch (IOException e) {
            notifyFailure(notifId, title, service.getString(R.string.error_processing_request));
        }
    }

    @Override
    public void createNewNotification(int notifId, JsonObject jsonObject, String apiTag, String title) {

        // Same flow again, against the create-notification endpoint.
        service.updateNotification(1, notifId, title, service.getString(R.string.processing_upload));
        Call<BaseResponseModel> uploadHWCall = getDataManager().createNotification(getDataManager().getAccessToken(), jsonObject);
        try {
            Response<BaseResponseModel> uploadHWResponse = uploadHWCall.execute();
            if (uploadHWResponse.code() == 200) {
                notifySuccess(notifId, title, service.getString(R.string.sent_successfully), apiTag);
            } else {
                if (uploadHWResponse.code() == 401) {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    if (e.isSessionExpired()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_NOTIF_ID", notifId);
                        bundle.putString("PARAM_NOTIF_TITLE", title);
                        bundle.putString("PARAM_API_TAG", apiTag);

                        Gson gson = new Gson();
                        bundle.putString("PARAM_JSON_OBJECT", gson.toJson(jsonObject, JsonObject.class));

                        // Replayed by the API_CREATE_NEW_NOTIFICATION case in handleNotificationAction.
                        handleApiError(e, bundle, "API_CREATE_NEW_NOTIFICATION");
                    } else {
                        notifyFailure(notifId, title, e.getErrorMessage());
                    }
                } else {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    notifyFailure(notifId, title, e.getErrorMessage());
                }
            }
        } catch (IOException e) {
            notifyFailure(notifId, title, service.getString(R.string.error_processing_request));
        }
    }


    @Override
    public void createTutorHomework(int notifId, JsonObject jsonObject, String apiTag, String title) {
    }

    @Override
    public void createEditNewNotification(int notifId, JsonObject jsonObject, String apiTag, String title, String editID) {

        // Like createNewNotification, but the request also names editID, so the replay Bundle has
        // to carry it too.
        service.updateNotification(1, notifId, title, service.getString(R.string.processing_upload));

        Call<BaseResponseModel> uploadHWCall = getDataManager().createEditNotification(getDataManager().getAccessToken(), editID, jsonObject);

        try {
            Response<BaseResponseModel> uploadHWResponse = uploadHWCall.execute();
            if (uploadHWResponse.code() == 200) {
                notifySuccess(notifId, title, service.getString(R.string.sent_successfully), apiTag);
            } else {
                if (uploadHWResponse.code() == 401) {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    if (e.isSessionExpired()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("PARAM_NOTIF_ID", notifId);
                        bundle.putString("PARAM_NOTIF_TITLE", title);
                        bundle.putString("PARAM_API_TAG", apiTag);

                        Gson gson = new Gson();
                        bundle.putString("PARAM_JSON_OBJECT", gson.toJson(jsonObject, JsonObject.class));

                        // Only this variant stores PARAM_EDIT_ID, and only its replay case reads
                        // it back.
                        bundle.putString("PARAM_EDIT_ID", editID);
                        handleApiError(e, bundle, "API_CREATE_EDIT_NEW_NOTIFICATION");
                    } else {
                        notifyFailure(notifId, title, e.getErrorMessage());
                    }
                } else {
                    RetrofitException e = RetrofitException.from(uploadHWResponse.raw().request().url().toString(), uploadHWResponse, null);
                    notifyFailure(notifId, title, e.getErrorMessage());
                }
            }
        } catch (IOException e) {
            notifyFailure(notifId, title, service.getString(R.string.error_processing_request));
        }
    }

    /**
     * Ends the notification in state 3 with the given text and sends no broadcast, so listeners
     * hear only of successes.
     */
    public final void notifyFailure(int notificationId, String title, String failMessageText) {
        service.updateNotification(3, notificationId, title, failMessageText);
    }

    /**
     * Ends the notification in state 2, then tells in-process listeners which upload finished.
     */
    public final void notifySuccess(int notifId, String title, String successMessageText, String apiTag) {
        service.updateNotification(2, notifId, title, successMessageText);
        // Broadcasts the API tag as the intent action
        Intent intent = new Intent(apiTag);
        // LocalBroadcastManager delivers only within this app's process, to receivers registered
        // for an action equal to the apiTag passed in.
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }


    @Override
    public void handleNotificationAction(Bundle bundle, String action) {
        // An unknown action matches no case and does nothing; each case rebuilds the body from
        // PARAM_JSON_OBJECT and calls the method that produced the tag, which can reach
        // handleApiError again if the session is still expired.
        switch (action) {
            case "API_UPDATE_HW":
                // Gson.fromJson returns null for a null string, so a Bundle without
                // PARAM_JSON_OBJECT gives a null body.
                JsonObject object = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                updateHomework(bundle.getInt("PARAM_NOTIF_ID"), object, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_CREATE_TUTOR_HW":
                JsonObject object2 = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createTutorHomework(bundle.getInt("PARAM_NOTIF_ID"), object2, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_ADD_ITEM":
                JsonObject object3 = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                addItem(bundle.getInt("PARAM_NOTIF_ID"), object3, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            case "API_CREATE_NEW_NOTIFICATION":
                JsonObject object4 = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createNewNotification(bundle.getInt("PARAM_NOTIF_ID"), object4, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"));
                break;
            // Passes PARAM_EDIT_ID as the fifth argument, matching what createEditNewNotification
            // stored.
            case "API_CREATE_EDIT_NEW_NOTIFICATION":
                JsonObject object5 = new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class);
                createEditNewNotification(bundle.getInt("PARAM_NOTIF_ID"), object5, bundle.getString("PARAM_API_TAG"), bundle.getString("PARAM_NOTIF_TITLE"), bundle.getString("PARAM_EDIT_ID"));
                break;
        }
    }
}
