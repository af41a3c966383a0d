/*
 * Adds data to the fields BaseResponseModel supplies; courseIds, showMessage and messageText are
 * all nullable inside it, and data itself stays null until set.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * Answer of POST v2/course/cart/subscribe: the message and the subscribed course ids.
 */
class SubscribeCartResponseModel : BaseResponseModel() {
    var data: Data? = null

    class Data {
        var courseIds: ArrayList<Int>? = null
        /** 1 when [messageText] is to be shown in place of the success screen. */
        var showMessage: Int? = null
        var messageText: String? = null
    }
}
