/*
 * Lets DI build MediaPresenterImpl from three providers. The factory holds only the providers.
 * Each get() reads all three once and calls the constructor, so every call returns a new
 * presenter, while the dependencies may be shared depending on the providers.
 */
package media

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class MediaPresenterImpl_Factory<V>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<media.MediaPresenterImpl<V>> {
    /**
     * Arguments in constructor order: DataManager, SchedulerProvider, CompositeDisposable.
     */
    override fun get(): media.MediaPresenterImpl<V> = media.MediaPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // Only wraps the providers; no dependency is fetched until get().
        @JvmStatic
        fun <V> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): MediaPresenterImpl_Factory<V> = MediaPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
