package app.studentdetails;

import javax.inject.Provider;

import app.data.DataManager;
import app.scheduler.SchedulerProvider;
import co.valmera.app.ui.tutor.studentDetails.StudentDetailsPresenter;

/**
 * Builds StudentDetailsPresenter instances, taking a fresh value from each provider on every
 * get().
 */
public final class StudentDetailsPresenterFactory<V extends StudentDetailsDataView> implements Provider {

    public final Provider<DataManager> dataManager;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<pu.a_2> appUtils;

    public StudentDetailsPresenterFactory(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<pu.a_2> appUtils) {

        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.appUtils = appUtils;
    }

    public static <V extends StudentDetailsDataView> StudentDetailsPresenterFactory<V> create(Provider<DataManager> dataManager, Provider<SchedulerProvider> schedulerProvider, Provider<pu.a_2> appUtils) {
        return new StudentDetailsPresenterFactory<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Builds the presenter from ready dependencies, for callers that already hold them and need no
     * providers.
     */
    public static <V extends StudentDetailsDataView> StudentDetailsPresenter<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, pu.a_2 appUtils) {
        return new StudentDetailsPresenter<>(dataManager, schedulerProvider, appUtils);
    }

    /**
     * Every call makes a separate presenter, so state is never shared between callers.
     */
    @Override
    public StudentDetailsPresenter<V> get() {
        return newInstance(dataManager.get(),
                schedulerProvider.get(),
                appUtils.get());
    }
}
