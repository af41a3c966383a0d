/*
 * Sets fields on the live session and session preview activities for the DI component, one plain
 * assignment per method with no checks, so a later call replaces an earlier value.
 */
package antmedia

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object LiveSessionActivityInjector {
    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }

    /**
     * The value is a SchedulerProvider even though the field it lands in is activityDependency.
     */
    @JvmStatic
    fun injectActivityDependency(instance: co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity, value: co.valmera.app.utils.SchedulerProvider) {
        instance.activityDependency = value
    }
}

/**
 * Only the DataManager field is set for this activity.
 */
object SessionPreviewActivityInjector {
    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }
}
