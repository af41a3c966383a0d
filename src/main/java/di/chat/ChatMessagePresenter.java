/*
 * Presenter that passes its data manager, scheduler provider and disposable container straight to
 * BasePresenter and serves as a SendChatMessageComponent. getDataManager is not defined here, so
 * it must come from BasePresenter.
 */
package di.chat;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import javax.inject.Inject;

import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public class ChatMessagePresenter extends BasePresenter implements SendChatMessageComponent {


    @Inject
    public ChatMessagePresenter(
            DataManager dataManager,
            SchedulerProvider schedulerProvider,
            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public void inject(SendChatMessageService service) {

    }

}
