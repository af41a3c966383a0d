/*
 * Hands the DI graph a new add/edit-parent presenter on each request, typed as the
 * AddEditParentPresenter interface and built from three providers.
 */
package addeditparent

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class AddEditParentPresenterFactory<V : addeditparent.AddEditParentView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<addeditparent.AddEditParentPresenter<V>> {
    /**
     * The concrete class comes from the editparent package; each call reads all three providers
     * once and constructs a fresh instance.
     */
    override fun get(): addeditparent.AddEditParentPresenter<V> = editparent.AddEditParentPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Only stores the providers; V must be an AddEditParentView, matching the presenter's
        // bound.
        @JvmStatic
        fun <V : addeditparent.AddEditParentView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): AddEditParentPresenterFactory<V> = AddEditParentPresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
