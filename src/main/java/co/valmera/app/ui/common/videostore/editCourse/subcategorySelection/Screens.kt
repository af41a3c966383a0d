/*
 * Declares an activity whose only member is a nullable, Java-visible presenter field for injection
 * to fill.
 */
package co.valmera.app.ui.common.videostore.editCourse.subcategorySelection

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class MultiItemSelectActivity : BaseActivity() {
    @JvmField var presenter: multiselect.MultiItemSelectPresenterImpl<multiselect.MultiItemSelectView>? = null
}
