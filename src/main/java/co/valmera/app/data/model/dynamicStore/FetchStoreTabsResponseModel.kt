package co.valmera.app.data.model.dynamicStore

/** The graph-api answer for the store tabs: data.withAuth.storeTabs. */
data class FetchStoreTabsResponseModel(val data: Data? = null) {
    data class Data(val withAuth: WithAuth? = null)

    data class WithAuth(val storeTabs: ArrayList<DynamicStoreTabsModel>? = null)
}
