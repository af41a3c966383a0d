/*
 * A mutable holder for one profile tab; subTabs and filters default to null, not to empty lists.
 */
package co.valmera.app.data.model.studentprofile

/** One tab of a profile: its kind (tabName), its title and the category id its data is fetched by. */
class Tab {
    var tabName: String? = null
    var tabNameToShow: String? = null
    var tabCategory: Int? = null
    var subTabs: ArrayList<SubTabs>? = null
    var filters: ArrayList<SubTabFilter>? = null
}
