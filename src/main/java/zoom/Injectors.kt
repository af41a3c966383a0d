/*
 * Assigns the data manager, the scheduler provider and the composite disposable to the matching
 * fields of a ZoomWebViewActivity, one setter for each. Those fields stay unset until these
 * setters run, so the activity must not touch them before injection.
 */
package zoom

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object ZoomWebViewActivityMembersInjector {
    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.common.zoom.ZoomWebViewActivity, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }

    @JvmStatic
    fun injectSchedulerProvider(instance: co.valmera.app.ui.common.zoom.ZoomWebViewActivity, value: co.valmera.app.utils.SchedulerProvider) {
        instance.schedulerProvider = value
    }

    @JvmStatic
    fun injectCompositeDisposable(instance: co.valmera.app.ui.common.zoom.ZoomWebViewActivity, value: io.reactivex.disposables.CompositeDisposable) {
        instance.compositeDisposable = value
    }
}
