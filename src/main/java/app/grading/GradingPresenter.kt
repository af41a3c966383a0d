/*
 * Declares the grading presenter contract: load the grades, and send a JSON payload of grade
 * changes.
 */
package app.grading

import app.mvp.MvpPresenter
import app.mvp.MvpView
import com.google.gson.JsonObject as JsonPayload

interface GradingPresenter<V : MvpView> : MvpPresenter<V> {
    fun fetchGrades()
    fun updateGrades(jsonPayload: JsonPayload)
}
