/*
 * Plans pass in and out as mutable ArrayLists of MultipleValidityModel, and both getAllPlans and
 * getDisplayPlans return that type. A course update goes out as a Gson JsonObject, while loads
 * take plain ids and flags. V is bound to CoursePlanView.
 */
package app.ui.courseplan

import app.mvp.MvpPresenter
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import com.google.gson.JsonObject

/**
 * What the course plan screen asks of its presenter: the validity plans it edits, the course's
 * overview and GST options, and saving the course.
 */
interface CoursePlanContract<V : CoursePlanView> : MvpPresenter<V> {
    fun getAllPlans(): ArrayList<MultipleValidityModel>

    fun addPlan(multipleValidityModel: MultipleValidityModel)

    fun updatePlans(list: ArrayList<MultipleValidityModel>)

    fun getDisplayPlans(): ArrayList<MultipleValidityModel>

    fun updatePlan(currentCoursePlan: MultipleValidityModel)

    fun removePlan(multipleValidityModel: MultipleValidityModel)

    fun refreshDeleteState()

    fun loadOverview(courseId: Int, isMobilePackage: Boolean)

    fun loadGst()

    /**
     * Both ids are nullable, so a caller may pass null for either one.
     */
    fun updateCourse(updateModel: JsonObject, parentCoursePosition: Int?, activeInstallmentId: Int?)

    fun deleteInstallment(parentItemId: Int?, activeInstallmentId: Int?)

    fun updateHandlingFactor(handlingFactor: Float)
}
