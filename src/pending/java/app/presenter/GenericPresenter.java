package app.presenter;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DataManager;
import app.scheduler.SchedulerProvider;

/**
 * Presenter that adds nothing to BasePresenter and only satisfies PresenterContract.
 */
public class GenericPresenter<V> extends BasePresenter<V> implements PresenterContract<V> {

    @Inject
    public GenericPresenter(DataManager dataManager, SchedulerProvider mSchedulerProvider, pu.a_2 mCompositeDisposable) {
        super(dataManager, mSchedulerProvider, mCompositeDisposable);
    }

}
