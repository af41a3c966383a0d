package di.chat;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import javax.inject.Inject;

import app.mvp.BasePresenter2;
import data.DataManager;
import scheduler.SchedulerProvider;

/**
 * Passes every dependency straight to BasePresenter2 and keeps no state of its own.
 */
public class ChatMessagePresenter extends BasePresenter2 implements SendChatMessageComponent {


    @Inject
    public ChatMessagePresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            pu.a_2 compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    /**
     * Deliberately does nothing. Callers can rely on it having no effect.
     */
    @Override
    public void inject(SendChatMessageService service) {

    }

}
