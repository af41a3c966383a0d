/*
 * Builds onboarding.OnboardingPresenterImpl for the DI component. create() keeps the three
 * providers, and get() passes one value from each, in the constructor's order, to a new presenter.
 * It provides the concrete type, with V bounded to OnboardingView.
 */
package onboarding

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class OnboardingPresenterImpl_Factory<V : onboarding.OnboardingView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<onboarding.OnboardingPresenterImpl<V>> {
    /**
     * Each call builds a new presenter from new provider lookups.
     */
    override fun get(): onboarding.OnboardingPresenterImpl<V> = onboarding.OnboardingPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // V must be an OnboardingView, and nothing is built until get() is called.
        @JvmStatic
        fun <V : onboarding.OnboardingView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): OnboardingPresenterImpl_Factory<V> = OnboardingPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
