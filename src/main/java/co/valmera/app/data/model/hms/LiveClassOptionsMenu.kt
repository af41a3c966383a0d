package co.valmera.app.data.model.hms

/**
 * One entry of the live-class dots menu: its label, its icon (a drawable id) and the id that
 * tells which option was tapped.
 */
data class LiveClassOptionsMenu(
    val optionMenu: String,
    val menuIcon: Int,
    val onClickMenuOption: Int
)
