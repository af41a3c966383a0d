/*
 * Builds a presenter on demand from three providers. create() stores them, and each get() draws
 * one value from each and constructs a new presenter.
 */
package profile

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class ProfilePresenterFactory<V : student.profile.ProfileView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<student.profile.ProfilePresenter<V>> {
    /**
     * The type built is student.profile.ProfilePresenter, not ProfilePresenterImpl from this
     * package. V must be a student.profile.ProfileView, a bound that create() repeats.
     */
    override fun get(): student.profile.ProfilePresenter<V> = student.profile.ProfilePresenter<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        @JvmStatic
        fun <V : student.profile.ProfileView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): ProfilePresenterFactory<V> = ProfilePresenterFactory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
