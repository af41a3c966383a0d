package co.valmera.app.data.model.common.deeplink

import com.google.gson.JsonObject

/**
 * Where a link in the app leads: the screen's name and up to two parameters for it.
 */
class DeeplinkModel : java.io.Serializable {
    var screen: String? = null
    var paramOne: String? = null
    var paramTwo: String? = null
    /** Where the link was opened from (e.g. PARAM_SEARCH for a feed's search bar). */
    var clickSource: String? = null

    /** The list the link was opened from (e.g. courseListing). */
    var paramSource: String? = null

    /** Variables of a GRAPH link's query (paramTwo); the access token is added when it is sent. */
    var variables: JsonObject? = null
}
