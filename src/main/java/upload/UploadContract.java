/*
 * Declares what the upload service can ask of its presenter: upload operations that share a
 * notification id, JSON body, broadcast tag and title, an edit variant that adds an edit id, a
 * hook to attach the service, and a replay entry point chosen by an action string.
 */
package upload;

import android.os.Bundle;

import co.valmera.app.ui.common.attachment.AttachmentUploadService;

import app.mvp.MvpPresenter;
import com.google.gson.JsonObject;

public interface UploadContract extends MvpPresenter {

    void createNewNotification(int notifId, JsonObject jsonObject, String apiTag, String title);
    void createTutorHomework(int notifId, JsonObject jsonObject, String apiTag, String title);
    void updateHomework(int notifId, JsonObject jsonObject, String apiTag, String title);
    void addItem(int notifId, JsonObject jsonObject, String apiTag, String title);
    void createEditNewNotification(int notifId, JsonObject jsonObject, String apiTag, String title, String editId);

    /**
     * In UploadPresenter this has to come before any upload call, since each one reports through
     * the service.
     */
    void setService(AttachmentUploadService service);

    void handleNotificationAction(Bundle bundle, String action);

}
