/*
 * Sets the add-homework screen's presenter and data manager fields after the screen exists, one
 * call per field.
 */
package addhomework

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AddHomeworkActivityInjector {
    /**
     * A plain field write; calling it again replaces the presenter.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity, value: addhomework.AddHomeworkPresenter<addhomework.AddHomeworkView>) {
        instance.presenter = value
    }

    @JvmStatic
    fun injectDataManager(instance: co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity, value: co.valmera.app.data.DataManager) {
        instance.dataManager = value
    }
}
