/*
 * Gson maps the home tabs answer through @SerializedName keys that equal the property names, so a
 * property can be renamed while its JSON key stays fixed.
 */
package co.valmera.app.data.model.tabs

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /v2/org/home/tabs: the home tabs the org's settings give the signed-in user's
 * role, in order, and whether the user is a store reviewer.
 */
class BottomTabsResponse {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * isReviewer is an Int flag, not a Boolean, and stays null until set.
         */
        @SerializedName("isReviewer")
        var isReviewer: Int? = null

        /**
         * The tabs keep the order of the answer, and the list defaults to null rather than empty.
         */
        @SerializedName("tabs")
        var tabs: ArrayList<HomeTab>? = null
    }

    /** One home tab: its title and the area it opens (type), with that area's query if any. */
    class HomeTab {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("name")
        var name: String? = null

        /** BATCHES, STORE, CARDS, COURSES, PROFILE ... */
        @SerializedName("type")
        var type: String? = null

        @SerializedName("query")
        var query: String? = null
    }
}
