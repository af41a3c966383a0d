package app.di.presenters

import androidx.lifecycle.ViewModel
import co.valmera.app.ui.base.BaseCallbacks
import app.mvp.ActivityCallbacks
import data.DataManager
import javax.inject.Inject
import schedulers.SchedulerProvider

class ForwardingViewModel @Inject constructor(
    dataManager: DataManager,
    compositeDisposable: pu.a_2,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseCallbacks,
) : ViewModel(), ActivityCallbacks by base {

    init {
        // Hooks this view model into the shared base callbacks that ActivityCallbacks is delegated
        // to, so both act on the same state.
        base.register(this)
    }
}
