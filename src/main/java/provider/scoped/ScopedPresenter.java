/*
 * Declares a presenter that restricts its view type to ScopedView and otherwise inherits all
 * behaviour from BasePresenter.
 */
package provider.scoped;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BasePresenter;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter bound to a {@link ScopedView}; it adds nothing to {@link BasePresenter}.
 */
public class ScopedPresenter<V extends ScopedView> extends BasePresenter<V> {

    public ScopedPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        // The three values are handed to BasePresenter unchanged.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
