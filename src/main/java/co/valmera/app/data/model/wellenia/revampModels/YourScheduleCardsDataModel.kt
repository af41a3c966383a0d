/*
 * cardData nests the item's answer, whose responseStatus tells whether that load worked.
 */
package co.valmera.app.data.model.wellenia.revampModels

/** One item of the my-schedule card: the query of its own data and that data once loaded. */
class YourScheduleCardsDataModel {
    var title: String? = null
    var cardQuery: String? = null
    var cardData: ItemYourScheduleCardResponseModel? = null
}
