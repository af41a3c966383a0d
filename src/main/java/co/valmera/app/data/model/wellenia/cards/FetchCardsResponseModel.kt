/*
 * Two nested levels mirror the JSON path data.withAuth.cards, and each level is nullable, so
 * readers must check every step before reaching the cards.
 */
package co.valmera.app.data.model.wellenia.cards

/**
 * Home cards response, cached as JSON by AppPreferences.setWelleNia: data.withAuth.cards, and
 * whether the cards carry their content inline (isFromRenderedData 1).
 */
class FetchCardsResponseModel {
    var data: Data? = null

    class Data {
        var withAuth: WithAuth? = null
        var isFromRenderedData: Int? = null
    }

    class WithAuth {
        var cards: ArrayList<WelleNiaModel>? = null
    }
}
