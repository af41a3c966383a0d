/*
 * Creates RecipientsPresenterImpl presenters for RecipientsView views. The three providers passed
 * to the constructor are kept as given; get asks each for a value at call time and forwards them
 * to newInstance, which calls the presenter constructor and so returns a new presenter each time.
 * Callers holding the three objects can call newInstance directly and skip the factory.
 */
package app.injection.notifications;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;
import recipients.RecipientsPresenterImpl;
import recipients.RecipientsView;

public final class ThreeDependencyFactory<V extends RecipientsView>
        implements Provider {
    /**
     * Field names differ from what they hold: this one supplies the SchedulerProvider, while
     * schedulerProvider supplies the CompositeDisposable.
     */
    public final Provider<SchedulerProvider> apiProvider;

    /**
     * Source of the DataManager, the presenter's first constructor argument.
     */
    public final Provider<DataManager> dataProvider;

    public final Provider<CompositeDisposable> schedulerProvider;

    public ThreeDependencyFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static equivalent of the constructor, keeping its parameter order.
     */
    public static <V extends RecipientsView> ThreeDependencyFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new ThreeDependencyFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    /**
     * Parameters follow the presenter constructor: data manager, scheduler, disposable.
     */
    public static <V extends RecipientsView> RecipientsPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new RecipientsPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public RecipientsPresenterImpl<V> get() {
        // Argument order must match newInstance: data manager, SchedulerProvider, then CompositeDisposable.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
