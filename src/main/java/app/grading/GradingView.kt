/*
 * Declares how the grading screen receives loaded grade settings and learns that an update
 * succeeded.
 */
package app.grading

import app.mvp.MvpView
import co.valmera.app.data.model.gradingSetting.GradingSetting

interface GradingView : MvpView {
    fun showGrades(gradingSetting: GradingSetting)
    fun onUpdateSuccess()
}
