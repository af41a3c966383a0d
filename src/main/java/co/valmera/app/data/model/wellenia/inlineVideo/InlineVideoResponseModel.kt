/*
 * Inline video content arrives only through the shared card fields that InlineVideoModel inherits.
 */
package co.valmera.app.data.model.wellenia.inlineVideo

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class InlineVideoResponseModel {
    var data: InlineVideoModel? = null
    var newPosition: Int? = null
}
