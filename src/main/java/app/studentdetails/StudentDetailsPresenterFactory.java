/*
 * Builds StudentDetailsPresenterImpl objects for views that extend StudentDetailsDataView. The
 * constructor and create keep three Providers. Each get draws a DataManager, SchedulerProvider and
 * CompositeDisposable from them and passes them to newInstance, which constructs a new presenter,
 * so no instance is cached here. The bound on V is carried through create and newInstance, so the
 * built presenter's view type matches the factory's.
 */
package app.studentdetails;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenterImpl;

public final class StudentDetailsPresenterFactory<V extends StudentDetailsDataView> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Supplies the CompositeDisposable handed to each presenter.
     */
    public final Provider<io.reactivex.disposables.CompositeDisposable> appUtils;

    public StudentDetailsPresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> appUtils) {

        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V extends StudentDetailsDataView> StudentDetailsPresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> appUtils) {
        return new StudentDetailsPresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    public static <V extends StudentDetailsDataView> StudentDetailsPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable appUtils) {
        return new StudentDetailsPresenterImpl<>(dataManager, schedulerProvider, appUtils);
    }

    @Override
    public StudentDetailsPresenterImpl<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
