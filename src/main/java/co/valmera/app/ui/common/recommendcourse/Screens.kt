/*
 * Declares a BaseActivity whose presenter field is public to Java for the injector and stays null
 * otherwise.
 */
package co.valmera.app.ui.common.recommendcourse

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class RecommendBundleCourseActivity : BaseActivity() {
    @JvmField var presenter: recommendbundle.RecommendBundleCoursePresenter<app.mvp.MvpView>? = null
}
