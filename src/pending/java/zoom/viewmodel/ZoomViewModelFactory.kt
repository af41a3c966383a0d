package zoom.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.DataManager
import scheduler.SchedulerProvider

/**
 * Builds ZoomViewModel with the given dependencies whatever class is asked for.
 */
class ZoomViewModelFactory(val dataManager: DataManager,
                           val compositeDisposable: pu.a_2,
                           val schedulerProvider: SchedulerProvider) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so requesting any class but ZoomViewModel fails at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
}
