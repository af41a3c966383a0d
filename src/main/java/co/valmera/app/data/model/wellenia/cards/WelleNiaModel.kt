/*
 * Server fields and client state live side by side: isLoading starts true and hasError false, so a
 * new card counts as loading until its data is set.
 */
package co.valmera.app.data.model.wellenia.cards

/**
 * One card of a feed: its type, the query and cache key of its own data (or that data inline as
 * renderedData), and the state of that data on screen.
 */
class WelleNiaModel {
    var id: String? = null
    var type: CardTypeModel? = null
    var query: String? = null
    var cacheKey: String? = null
    var renderedData: String? = null
    var refreshFlag: Int? = null
    /**
     * This holds whichever model the card's type maps to, untyped, so readers cast it.
     */
    var data: DynamicCardData? = null
    var isLoading: Boolean = true
    var hasError: Boolean = false
    var newPosition: Int? = null
    /**
     * -1 is the starting value and lies outside any valid list index.
     */
    var oldPosition: Int = -1

    /** The card's type tag (AppConstants.DynamicCardType names). */
    class CardTypeModel {
        var name: String? = null
    }
}
