/*
 * data here carries the schedule item list and index on top of the shared card fields.
 */
package co.valmera.app.data.model.wellenia.revampModels

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class DynamicScheduleCardResponseModel {
    var data: DynamicMyScheduleCardDataModel? = null
    var newPosition: Int? = null
}
