package co.valmera.app.data.model.grow.videos

/**
 * One editable text of a video template: its title, the text filled in (shown wrapped in
 * [htmlStartTag] and [htmlEndTag]), whether the tutor may edit it and its length limits.
 */
data class Variable(
    var fieldTitle: String? = null,
    var preFilledText: String? = null,
    var htmlStartTag: String = "",
    var htmlEndTag: String = "",
    var editable: Boolean? = null,
    var minCharacters: Int = 0,
    var maxCharacters: Int = Int.MAX_VALUE
)
