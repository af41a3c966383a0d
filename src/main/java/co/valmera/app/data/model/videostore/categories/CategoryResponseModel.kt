package co.valmera.app.data.model.videostore.categories

import java.io.Serializable

/**
 * Course categories of the org, one level of the category tree at a time.
 */
class CategoryResponseModel {
    /** One category: its id, name, and the parent it sits under (null at the top level). */
    data class CategoryResponse(
        var id: Int = 0,
        var name: String? = null,
        var parentId: Int? = null,
        var level: Int? = null
    ) : Serializable
}
