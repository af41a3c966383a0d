/*
 * Declares the contract between a test-taking screen and its presenter. The presenter receives a
 * token with each request, and the view receives the Data payload of either the start response or
 * the submit response.
 */
package taketest

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.cms.submit.SubmitTestResponse
import co.valmera.app.data.model.cms.test.TestGetResponse

/** The screen a native test is taken on: its sitting starts, then its answers are submitted. */
interface TakeTestView : MvpView {
    fun onTestStarted(data: TestGetResponse.Data)

    fun onTestEvaluated(result: SubmitTestResponse.Data)
}

interface TakeTestPresenter<V : TakeTestView> : MvpPresenter<V> {
    /**
     * The token and testId come with every call instead of being held by the presenter; testId may
     * be null.
     */
    fun startTest(token: String, testId: String?)

    /** Submits [answers] (the chosen option's index by question id) of the sitting [studentTestId]. */
    fun evaluateTest(token: String, testId: String?, studentTestId: Int, answers: Map<Int, Int>)
}
