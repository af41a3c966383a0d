/*
 * Gson fills the id and name, and id reads 0 when its key is absent. Being Serializable, a choice
 * can travel in Intent or Bundle extras.
 */
package co.valmera.app.data.model.chatV2.filters

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One choice of a recipient filter: a role, a batch or a course. */
class UserType : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null
}
