/*
 * Course feedback content adds nothing to the base, so Gson fills only the shared fields.
 */
package co.valmera.app.data.model.wellenia.coursefeedback

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class CourseFeedbackBaseResponseModel {
    var data: CourseFeedbackModel? = null
    var newPosition: Int? = null
}
