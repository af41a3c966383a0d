/*
 * A filter chip whose id starts at 0 and whose category starts as an empty string rather than
 * null.
 */
package co.valmera.app.data.model.grow.common

/**
 * A category chip of the poster and video template lists: posters are fetched by id, video
 * templates by category. isSelected is the screen's own state.
 */
class MarketingFilterTag {
    var id: Int = 0
    var name: String? = null
    var category: String = ""
    var isSelected: Boolean = false
}
