package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A batch's details: its id, code, name, owner (the tutor) and when it was created (ISO-8601 UTC).
 */
class BatchList : Serializable {
    @SerializedName("id")
    var batchId: Int = 0
    var batchCode: String? = null

    @SerializedName("name")
    var batchName: String? = null

    @SerializedName("tutorId")
    var ownerId: Int = 0

    @SerializedName("createdAt")
    var createdDate: String? = null
}
