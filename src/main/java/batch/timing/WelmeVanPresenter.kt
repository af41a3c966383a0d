package batch.timing

import app.mvp.MvpPresenter
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing

/**
 * Contract between the batch timing screen and its presenter; the view type is bound so the
 * presenter can call back into it.
 */
interface WelmeVanPresenter<V : WelmeVanView> : MvpPresenter<V> {
    fun getTimings(): ArrayList<Timing>
    fun fetchClassTiming(day: Int, batchId: Int)
    fun isCurrentUser(userId: Int): Boolean
    fun deleteClass(classId: Int)

    /** True when the signed-in user is a tutor. */
    fun isTutor(): Boolean

    /** The signed-in user (id). */
    val user: NameId

    /** The signed-in tutor (id). */
    val tutor: NameId
}
