/*
 * Callback reporting that the schedule card at an index received new data.
 */
package app.wellenia

import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel

interface YourScheduleCardListener {

    fun onScheduleCardUpdated(index: Int, yourScheduleCardsDataModel: YourScheduleCardsDataModel)

}
