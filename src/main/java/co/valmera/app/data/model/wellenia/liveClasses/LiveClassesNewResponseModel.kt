/*
 * This has the same shape as the main live classes answer, but data is typed LiveClassesModelNew.
 */
package co.valmera.app.data.model.wellenia.liveClasses

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class LiveClassesNewResponseModel {
    var data: LiveClassesModelNew? = null
    var newPosition: Int? = null
}
