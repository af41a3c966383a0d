/*
 * Sets the dashboard fragment's presenter, typed as DashboardPresenter over DashboardView, from
 * the DI component; each call overwrites the field.
 */
package dashboard

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object DashboardFragmentInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.home.dashboard.DashboardFragment, value: dashboard.DashboardPresenter<dashboard.DashboardView>) {
        instance.presenter = value
    }
}
