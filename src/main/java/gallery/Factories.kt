/*
 * Builds GalleryPresenterImpl objects, with the view type limited to GalleryView, as the DI
 * component asks. create keeps the three providers. get pulls a data manager, scheduler provider
 * and disposable container from them, in that order, for each new presenter.
 */
package gallery

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class GalleryPresenterImpl_Factory<V : gallery.GalleryView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<gallery.GalleryPresenterImpl<V>> {
    /**
     * Nothing is cached, so every call yields a new presenter; sharing of its arguments depends on
     * the providers.
     */
    override fun get(): gallery.GalleryPresenterImpl<V> = gallery.GalleryPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : gallery.GalleryView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): GalleryPresenterImpl_Factory<V> = GalleryPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
