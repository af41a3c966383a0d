/*
 * Keeps test-sitting state in a ViewModel whose fields start empty or zero and are changed in
 * place by its callers.
 */
package studentcms

import co.valmera.app.data.model.cms.test.TestGetResponse
import javax.inject.Inject

/**
 * A native test's sitting, shared by TestTakingActivity and its SingleQuesFragment: the questions,
 * the option chosen for each (its index, by question id) and the question shown.
 */
class StudentCmsViewModel @Inject constructor() : androidx.lifecycle.ViewModel() {
    var studentTestId = 0
    var questions: List<TestGetResponse.Question> = emptyList()
    /**
     * Keyed by question id, not by position in questions.
     */
    val answers = HashMap<Int, Int>()
    var current = 0
}
