package co.valmera.app.ui.common.bottomSheet

/** One entry of an options or filter sheet: its title, an optional icon and the id it stands for. */
data class MyBottomSheetDTO(
    val title: String?,
    val icon: Int?,
    val id: Int?
)
