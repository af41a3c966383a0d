package co.valmera.app.data.model.videostore.storetabs

/** One courses tab: its title and the category whose courses it lists. */
data class TabModel(
    val id: Int? = null,
    val name: String? = null,
    val tabCategory: String? = null
)
