/*
 * The presenter fetches a test's solutions and passes their data to the view through
 * showSolutions.
 */
package solutions

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.model.cms.solutions.TestSolutionResponse

/** A submitted native test's solutions. */
interface SolutionsView : MvpView {
    fun showSolutions(data: TestSolutionResponse.Data)
}

interface SolutionsPresenter<V : SolutionsView> : MvpPresenter<V> {
    /**
     * Both ids are nullable, so an implementation must handle a call that supplies neither.
     */
    fun getTestSolutions(token: String, testId: String?, studentTestId: String?)
}
