/*
 * Holds a page of batch tests under batchTests, which stays null until set; tests default to an
 * empty list and studentCount to 0.
 */
package co.valmera.app.data.model.tests

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

/** A page of a batch's tests, with the batch's student count and score board. */
class BatchTestModel {
    var batchTests: BatchTests? = null

    class BatchTests {
        var tests: List<TestBaseModel> = emptyList()
        var studentCount: Int = 0
        /**
         * The score board and footer card are nullable apart from the tests.
         */
        var scoreboardSummary: ScoreBoardSummary? = null
        var canWinCard: FooterCard? = null
    }
}
