package di.chat;

import javax.inject.Provider;

import data.DataManager;
import scheduler.SchedulerProvider;

/**
 * Builds a new ChatMessagePresenter on every get() call. Field names do not match their types, so
 * go by the type parameter.
 */
public final class ChatMessagePresenterFactory implements Provider<ChatMessagePresenter> {
    public final Provider<DataManager> chatPresenterProvider;
    public final Provider<SchedulerProvider> utilsProvider;
    public final Provider<pu.a_2> schedulerProvider;

    /**
     * Argument order is DataManager, then SchedulerProvider, then pu.a_2.
     */
    public ChatMessagePresenterFactory(Provider<DataManager> chatPresenterProvider, Provider<SchedulerProvider> utilsProvider, Provider<pu.a_2> schedulerProvider) {
        this.chatPresenterProvider = chatPresenterProvider;
        this.utilsProvider = utilsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ChatMessagePresenterFactory create(Provider<DataManager> chatPresenterProvider,
                                                     Provider<SchedulerProvider> utilsProvider,
                                                     Provider<pu.a_2> schedulerProvider) {

        return new ChatMessagePresenterFactory(chatPresenterProvider, utilsProvider, schedulerProvider);
    }

    /**
     * Forwards the arguments in the same order that the ChatMessagePresenter constructor expects.
     */
    public static ChatMessagePresenter newInstance(DataManager chatPresenter, SchedulerProvider utils, pu.a_2 scheduler) {
        return new ChatMessagePresenter(chatPresenter, utils, scheduler);
    }

    @Override
    public ChatMessagePresenter get() {
        // Nothing is cached here, so each get() call gives a separate presenter instance.
        return newInstance(chatPresenterProvider.get(), utilsProvider.get(), schedulerProvider.get());
    }
}
