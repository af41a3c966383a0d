/*
 * Builds ZoomViewModel instances with the given DataManager, CompositeDisposable and
 * SchedulerProvider, which ViewModel has no default way to receive.
 */
package zoom.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ZoomViewModelFactory(val dataManager: DataManager,
                           val compositeDisposable: CompositeDisposable,
                           val schedulerProvider: SchedulerProvider) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so any requested class gets a ZoomViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ZoomViewModel(dataManager, compositeDisposable, schedulerProvider) as T
}
