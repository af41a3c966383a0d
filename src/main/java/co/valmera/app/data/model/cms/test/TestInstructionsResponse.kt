package co.valmera.app.data.model.cms.test

/** The answer of test/{testId}/instructions: what the instructions screen shows before Start. */
class TestInstructionsResponse(val data: Data? = null) {
    /** [duration] in minutes; [instructions], one line each. */
    class Data(val name: String? = null, val duration: Int = 0, val totalQuestions: Int = 0, val instructions: List<String>? = null)
}
