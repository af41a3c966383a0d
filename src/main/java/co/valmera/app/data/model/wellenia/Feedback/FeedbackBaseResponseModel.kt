/*
 * Feedback content reuses the shared base fields, so nothing specific to feedback is parsed here.
 */
package co.valmera.app.data.model.wellenia.Feedback

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class FeedbackBaseResponseModel {
    var data: FeedbackModel? = null
    var newPosition: Int? = null
}
