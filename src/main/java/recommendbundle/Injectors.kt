/*
 * Sets RecommendBundleCourseActivity's presenter field; any RecommendBundleCoursePresenter over
 * MvpView is accepted, including the implementation the factory builds.
 */
package recommendbundle

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object RecommendBundleCourseActivity_MembersInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity, value: recommendbundle.RecommendBundleCoursePresenter<app.mvp.MvpView>) {
        instance.presenter = value
    }
}
