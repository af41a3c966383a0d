/*
 * Reuses TestGetResponse.Question, whose answer and chosen fields carry the right option and the
 * picked one. Both data and questions may be null.
 */
package co.valmera.app.data.model.cms.solutions

import co.valmera.app.data.model.cms.test.TestGetResponse

/** The answer of test/{testId}/student/{studentTestId}/solutions: each question with the right option and the student's. */
class TestSolutionResponse(val data: Data? = null) {
    class Data(val questions: List<TestGetResponse.Question>? = null)
}
