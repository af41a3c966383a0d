/*
 * Data is java.io.Serializable, so it can be put into an Intent or Bundle. Every count has a
 * default of 0.
 */
package co.valmera.app.data.model.cms.submit

/** The answer of test/evaluate: the submitted sitting's score and its count of right, wrong and unanswered questions. */
class SubmitTestResponse(val data: Data? = null) {
    class Data(val score: Int = 0, val totalMarks: Int = 0, val correct: Int = 0, val wrong: Int = 0, val unanswered: Int = 0) : java.io.Serializable
}
