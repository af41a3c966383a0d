package co.valmera.app.data.model.base

import java.io.Serializable

/**
 * A named thing of the backend by its id: a chapter, tag, batch or course.
 */
data class NameId(var name: String? = null, var id: Int = 0) : Serializable
