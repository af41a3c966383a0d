/*
 * Defines the test instructions contract: the presenter is asked for instructions by token and
 * optional test id, and the view shows a TestInstructionsResponse.Data.
 */
package instructions

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.cms.test.TestInstructionsResponse

/** The native test's instructions screen. */
interface InstructionsView : MvpView {
    fun showInstructions(data: TestInstructionsResponse.Data)
}

interface InstructionsPresenter<V : InstructionsView> : MvpPresenter<V> {
    fun getTestInstructions(token: String, testId: String?)
}
