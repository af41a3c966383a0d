/*
 * Presenter with no behavior of its own: it only forwards DataManager, SchedulerProvider and
 * CompositeDisposable to BasePresenter and satisfies the empty PresenterContract.
 */
package app.presenter;

import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import co.valmera.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import co.valmera.app.utils.SchedulerProvider;

public class GenericPresenter<V> extends BasePresenter<V> implements PresenterContract<V> {

    @Inject
    public GenericPresenter(DataManager dataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(dataManager, mSchedulerProvider, mCompositeDisposable);
    }

}
