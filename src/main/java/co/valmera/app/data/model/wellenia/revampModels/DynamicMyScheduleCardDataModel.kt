/*
 * Unlike the other content subclasses shown, it adds its own fields, and index and the item list
 * stay null until they are filled.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CardContentModel

/** The my-schedule card: its schedule items, each loading its own data, and the item last bound. */
class DynamicMyScheduleCardDataModel : CardContentModel() {
    var index: Int? = null
    var yourScheduleCards: ArrayList<YourScheduleCardsDataModel>? = null
}
