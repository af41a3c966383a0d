/*
 * data is typed as the base content class, so any card's fields parse into it.
 */
package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CardContentModel

/** A schedule item's own data; responseStatus is 0 when it loaded and 1 when the load failed. */
class ItemYourScheduleCardResponseModel {
    var data: CardContentModel? = null
    var responseStatus: Int? = null
}
