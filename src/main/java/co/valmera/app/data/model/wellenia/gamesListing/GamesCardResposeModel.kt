/*
 * Each game arrives as one of the base items, with its title, image and deeplink.
 */
package co.valmera.app.data.model.wellenia.gamesListing

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class GamesCardResposeModel {
    var data: GamesModel? = null
    var newPosition: Int? = null
}
