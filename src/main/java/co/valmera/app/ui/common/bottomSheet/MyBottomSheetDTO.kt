/*
 * Entry value for option and filter sheets. Equality compares only title, icon and id, so changing
 * isSelected doesn't affect it.
 */
package co.valmera.app.ui.common.bottomSheet

/** One entry of an options or filter sheet: its title, an optional icon and the id it stands for. */
data class MyBottomSheetDTO(
    val title: String?,
    val icon: Int?,
    val id: Int
) {
    /** The entry's title as filter lists sort and show it. */
    val name: String get() = title ?: ""

    /** Whether a filter list has this entry ticked. */
    var isSelected: Boolean = false

    fun setIsSelected(selected: Boolean) {
        isSelected = selected
    }
}
