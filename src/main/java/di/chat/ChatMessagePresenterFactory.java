/*
 * Creates a new ChatMessagePresenter on each get call from three providers stored at construction.
 * get fetches a DataManager, a SchedulerProvider and a CompositeDisposable in that order and
 * passes them to newInstance, which calls the presenter's constructor. create is a static
 * alternative to the constructor.
 */
package di.chat;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public final class ChatMessagePresenterFactory implements Provider<ChatMessagePresenter> {
    /**
     * Supplies the DataManager passed as the presenter's first constructor argument.
     */
    public final Provider<DataManager> chatPresenterProvider;
    public final Provider<SchedulerProvider> utilsProvider;
    /**
     * Supplies the CompositeDisposable passed as the presenter's third constructor argument.
     */
    public final Provider<CompositeDisposable> schedulerProvider;

    public ChatMessagePresenterFactory(Provider<DataManager> chatPresenterProvider, Provider<SchedulerProvider> utilsProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.chatPresenterProvider = chatPresenterProvider;
        this.utilsProvider = utilsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ChatMessagePresenterFactory create(Provider<DataManager> chatPresenterProvider,
                                                     Provider<SchedulerProvider> utilsProvider,
                                                     Provider<CompositeDisposable> schedulerProvider) {

        return new ChatMessagePresenterFactory(chatPresenterProvider, utilsProvider, schedulerProvider);
    }

    public static ChatMessagePresenter newInstance(DataManager chatPresenter, SchedulerProvider utils, CompositeDisposable scheduler) {
        return new ChatMessagePresenter(chatPresenter, utils, scheduler);
    }

    @Override
    public ChatMessagePresenter get() {
        // A new presenter, built from a new set of provider results, is produced on every call,
        // and nothing is cached here.
        return newInstance(chatPresenterProvider.get(), utilsProvider.get(), schedulerProvider.get());
    }
}
