/*
 * Both levels default to an empty value, so a model built in code holds zero tabs rather than
 * null.
 */
package co.valmera.app.data.model.videostore.storetabs

/** The courses tabs list (GET v2/course/coursesTabList): tabsData.tabs. */
data class TabsListModel(val tabsData: TabsData = TabsData()) {
    data class TabsData(val tabs: ArrayList<TabModel> = ArrayList())
}
