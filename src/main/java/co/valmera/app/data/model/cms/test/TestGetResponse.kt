/*
 * Holds the answer that starts a sitting. The same Question type also serves the solutions answer,
 * where answer and chosen are indexes into options.
 */
package co.valmera.app.data.model.cms.test

/** The answer of test/start: the sitting begun and its questions. */
class TestGetResponse(val data: Data? = null) {
    class Data(val studentTestId: Int = 0, val questions: List<Question>? = null)

    /** A question and its options; the solutions add [answer] (the right option's index) and [chosen] (the student's, null when unanswered). */
    class Question(val id: Int = 0, val text: String? = null, val options: List<String>? = null, val answer: Int? = null, val chosen: Int? = null)
}
