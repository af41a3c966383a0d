/*
 * Mirrors the nested graph-api JSON. Every level is nullable, so the tabs are read as
 * data?.withAuth?.storeTabs, and a missing level yields null rather than an error.
 */
package co.valmera.app.data.model.dynamicStore

/** The graph-api answer for the store tabs: data.withAuth.storeTabs. */
data class FetchStoreTabsResponseModel(val data: Data? = null) {
    /** deeplink: where a GRAPH deeplink's query leads (HomeScreensViewModel.handleDeeplink). */
    data class Data(
        val withAuth: WithAuth? = null,
        val deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel? = null
    )

    data class WithAuth(val storeTabs: ArrayList<DynamicStoreTabsModel>? = null)
}
