/*
 * Carries a batch's first page of rows with its student count, scoreboard summary and footer card.
 */
package testlist.adapter

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

data class BatchTestDataFetched(
    val testList: List<TestListItem>,
    val studentCount: Int,
    val scoreBoardSummary: ScoreBoardSummary?,
    val canWinCard: FooterCard?
)
