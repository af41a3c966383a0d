package app.batch.students;

import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListPresenterImpl;

import javax.inject.Provider;

import data.DataManager;
import pu.a_2;
import scheduler.SchedulerProvider;

/**
 * Each get() creates a new StudentListPresenterImpl from the three providers.
 */
public final class FeeStudentListPresenterFactory<V extends BatchStudentsView> implements Provider {
    /**
     * Supplies the SchedulerProvider; the field named schedulerProvider supplies the a_2, so the
     * names are swapped.
     */
    public final Provider<SchedulerProvider> apiProvider;
    public final Provider<DataManager> dataProvider;

    public final Provider<a_2> schedulerProvider;

    public FeeStudentListPresenterFactory(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        this.dataProvider = dataProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static <V extends BatchStudentsView> FeeStudentListPresenterFactory<V> create(Provider<DataManager> dataProvider, Provider<SchedulerProvider> apiProvider, Provider<a_2> schedulerProvider) {
        return new FeeStudentListPresenterFactory<>(dataProvider, apiProvider, schedulerProvider);
    }

    public static <V extends BatchStudentsView> StudentListPresenterImpl<V> newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
        return new StudentListPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public StudentListPresenterImpl<V> get() {
        // Arguments must stay data manager, SchedulerProvider, a_2 to match the constructor.
        return newInstance(dataProvider.get(), apiProvider.get(), schedulerProvider.get());
    }
}
