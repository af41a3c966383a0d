/*
 * Declares the contract between the test-creation screen and its presenter: the screen passes a
 * Gson JsonObject to one of two save calls, and the presenter reports success back through
 * onTestCreated.
 */
package createtest

import app.mvp.MvpPresenter
import app.mvp.MvpView
import com.google.gson.JsonObject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real, with what the
// test creation screen asks of them.
interface CreateTestView : MvpView {
    /** The test was saved. */
    fun onTestCreated()
}

/**
 * Bounding V by CreateTestView lets the presenter call onTestCreated on its view.
 */
interface CreateTestPresenter<V : CreateTestView> : MvpPresenter<V> {
    /** Saves a practice test: batchId, name, totalQuestions, marks and its paper's attachments. */
    fun createPracticeTest(payload: JsonObject)

    /** Saves a class test: batchId, name, maxMarks and its sections, if any. */
    fun createClassTest(payload: JsonObject)
}
