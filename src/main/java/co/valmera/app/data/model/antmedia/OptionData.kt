package co.valmera.app.data.model.antmedia

/**
 * One option of a live class poll: its place in the poll, its text, and whether this user picked it.
 */
data class OptionData(
    val index: Int?,
    val option: String?,
    var isSelected: Boolean? = null
)
