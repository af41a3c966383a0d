package co.valmera.app.data.model.wellenia.cards

/**
 * Home cards response, cached as JSON by AppPreferences.setWelleNia.
 */
class FetchCardsResponseModel
