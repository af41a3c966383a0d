/*
 * Supplies SelectChapterPresenterImpl to the injector: the static create wraps three providers,
 * and get asks each provider for a value and builds the presenter from them.
 */
package co.valmera.app.ui.tutor.createtest.selectchapter

import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider

// Factories the DI component calls, written as Dagger generates them: create() takes the
// providers and get() builds the object from them.

class SelectChapterPresenterImpl_Factory<V : selectchapter.SelectChapterView>(
    private val dataManagerProvider: Provider<DataManager>,
    private val schedulerProviderProvider: Provider<SchedulerProvider>,
    private val compositeDisposableProvider: Provider<CompositeDisposable>
) : Provider<co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<V>> {
    /**
     * Builds a fresh presenter on each call, passing values in the constructor's order: data
     * manager, scheduler provider, disposable container.
     */
    override fun get(): co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<V> = co.valmera.app.ui.tutor.createtest.selectchapter.SelectChapterPresenterImpl<V>(dataManagerProvider.get(), schedulerProviderProvider.get(), compositeDisposableProvider.get())

    companion object {
        // @JvmStatic lets Java callers invoke create on the class itself, without going through
        // Companion.
        @JvmStatic
        fun <V : selectchapter.SelectChapterView> create(dataManagerProvider: Provider<DataManager>, schedulerProviderProvider: Provider<SchedulerProvider>, compositeDisposableProvider: Provider<CompositeDisposable>): SelectChapterPresenterImpl_Factory<V> = SelectChapterPresenterImpl_Factory(dataManagerProvider, schedulerProviderProvider, compositeDisposableProvider)
    }
}
