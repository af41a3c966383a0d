/*
 * Holds the list of open surveys, each with an id, title and url, all null when the answer omits
 * them.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** The surveys open to the signed-in user. */
class ActiveSurveyData {
    @SerializedName("surveys")
    var surveys: ArrayList<Survey>? = null

    class Survey {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
