package co.valmera.app.data.model.dynamicStore

/** One tab of the dynamic store: its title and the card query its page loads. */
data class DynamicStoreTabsModel(
    val id: Int? = null,
    val name: String? = null,
    val query: String? = null,
    val showSearch: Boolean = false,
    val tabCategoryId: String? = null
)
