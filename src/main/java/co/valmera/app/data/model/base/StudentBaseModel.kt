package co.valmera.app.data.model.base

import java.io.Serializable

/**
 * A student of a batch as the backend lists it.
 */
data class StudentBaseModel(
    var id: Int = 0,
    var name: String? = null,
    var mobile: String? = null,
    var profilePic: String? = null,
    var studentId: Int? = null
) : Serializable
