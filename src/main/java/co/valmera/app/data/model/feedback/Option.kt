/*
 * One Serializable answer of a feedback question, carried inside the parceled options list.
 * childQuestionId chains each answer to its follow-up question.
 */
package co.valmera.app.data.model.feedback

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One answer of a feedback question; isSelected is the pick the user has made on screen. */
class Option : java.io.Serializable {
    @SerializedName("name")
    var name: String? = null

    /** The question this answer leads to; null on an answer that ends the feedback. */
    @SerializedName("childQuestionId")
    var childQuestionId: Int? = null

    @SerializedName("responseText")
    var responseText: String? = null

    @SerializedName("deeplinkModel")
    var deeplinkModel: DeeplinkModel? = null

    @Transient
    var isSelected: Boolean = false
}
