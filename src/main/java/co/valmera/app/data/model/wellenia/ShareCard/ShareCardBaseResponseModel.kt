/*
 * Share card content reuses the base fields, including the cta that carries the deeplink.
 */
package co.valmera.app.data.model.wellenia.ShareCard

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class ShareCardBaseResponseModel {
    var data: ShareCardModel? = null
    var newPosition: Int? = null
}
