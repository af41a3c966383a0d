/*
 * A plain Gson target whose fields are all nullable and mutable, and each stays null when its key
 * is missing from the body.
 */
package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

/** One item of a card (a course, a class, a tile): its texts, image and where a tap leads. */
class CardItemModel {
    var id: String? = null
    var title: String? = null
    var subTitle: String? = null
    var imageUrl: String? = null
    var deeplink: DeeplinkModel? = null
}
