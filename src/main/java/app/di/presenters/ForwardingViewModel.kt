/*
 * Holds no logic of its own: every ActivityCallbacks call is forwarded to the injected base, which
 * gets this view model at construction so it can call back into it.
 */
package app.di.presenters

import androidx.lifecycle.ViewModel
import co.valmera.app.ui.base.BaseCallbacks
import app.mvp.ActivityCallbacks
import co.valmera.app.data.DataManager
import javax.inject.Inject
import co.valmera.app.utils.SchedulerProvider

class ForwardingViewModel @Inject constructor(
    dataManager: DataManager,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
) : ViewModel(), ActivityCallbacks by base {

    init {
        base.setCallbacks(this)
    }
}
