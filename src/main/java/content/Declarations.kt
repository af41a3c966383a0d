/*
 * Declares a content view model and the content presenter contract with an injectable
 * implementation that inherits all of its behaviour from BasePresenter.
 */
package content

// Types that only the DI component names so far: the plainest declarations that compile.

open class ContentViewModel : androidx.lifecycle.ViewModel()

interface ContentPresenter<V> : app.mvp.MvpPresenter<V>

/**
 * The dependencies go unchanged to BasePresenter; ContentPresenter adds no members to implement.
 */
class ContentPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentPresenter<V>
