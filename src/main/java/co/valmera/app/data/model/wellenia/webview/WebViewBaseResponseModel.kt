/*
 * Web view content uses only the shared card fields, such as the cta deeplink.
 */
package co.valmera.app.data.model.wellenia.webview

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class WebViewBaseResponseModel {
    var data: WebViewModel? = null
    var newPosition: Int? = null
}
