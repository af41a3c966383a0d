package co.valmera.app.data.model.chatV2

/** A category of the organisation the user can pick; hasSubCategory is 1 when it has children. */
data class Category(
    var id: Int = 0,
    var name: String? = null,
    var hasSubCategory: Int? = null
)
