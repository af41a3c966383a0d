/*
 * Presenter contract for sending chat messages: it can inject into a SendChatMessageService and
 * exposes its DataManager.
 */
package di.chat;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import app.mvp.MvpPresenter;
import co.valmera.app.data.DataManager;

public interface SendChatMessageComponent extends MvpPresenter {
    void inject(SendChatMessageService service);

    DataManager getDataManager();
}
