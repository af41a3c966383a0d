/*
 * Keeps four dependencies in final fields and does no work with them; V only limits which types
 * may parameterize the class, and no member uses it.
 */
package di.player;

import analytics.AnalyticsHelper;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The view model that {@link GenericViewModelFactory} builds, for any view type V.
 */
public class GenericViewModel<V extends UserSession> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    private final AnalyticsHelper analytics;

    /**
     * Stores the arguments as given, without null checks.
     */
    public GenericViewModel(DataManager dataManager, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable, AnalyticsHelper analytics) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
        this.analytics = analytics;
    }
}
