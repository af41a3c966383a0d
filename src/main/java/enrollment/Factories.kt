/*
 * Builds EnrollmentPresenterImpl on demand. create stores three providers, and each get reads them
 * and constructs a new presenter bound to an EnrollmentView.
 */
package enrollment

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class EnrollmentPresenterImpl_Factory<V : enrollment.EnrollmentView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<enrollment.EnrollmentPresenterImpl<V>> {
    /**
     * A fresh presenter is made on every call, and each provider is asked again, so instance
     * sharing depends on those providers.
     */
    override fun get(): enrollment.EnrollmentPresenterImpl<V> = enrollment.EnrollmentPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers write EnrollmentPresenterImpl_Factory.create; V carries the
        // same EnrollmentView bound as the class.
        @JvmStatic
        fun <V : enrollment.EnrollmentView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): EnrollmentPresenterImpl_Factory<V> = EnrollmentPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
