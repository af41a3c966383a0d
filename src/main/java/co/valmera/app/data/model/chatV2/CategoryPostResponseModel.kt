/*
 * All values are read-only constructor properties; message defaults to empty and the nested
 * deeplink to null.
 */
package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

/** The answer of POST /v2/orgCat/map: a message and where to go next. */
class CategoryPostResponseModel(val message: String = "", val categoryResponse: CategoryResponse? = null) {
    class CategoryResponse(val deeplink: DeeplinkModel? = null)
}
