package co.valmera.app.data.model.base

import java.io.Serializable

/**
 * A test of a batch as the backend lists it.
 */
data class TestBaseModel(
    var id: Int = 0,
    var name: String? = null,
    var batchTestId: Int = 0,
    /** Ordinal of [TestDateType]: where the test stands by its dates. */
    var testDateType: Int = 0,
    var tutorName: String? = null,
    /** A [co.valmera.app.utils.AppConstants.TestType] value. */
    var testType: Int = 0,
    /** A [co.valmera.app.utils.AppConstants.OnlineTestType] value. */
    var onlineTestType: Int = 0,
    var startTime: String? = null,
    var endTime: String? = null,
    /** Attempts left: -1 is unlimited, Int.MIN_VALUE is no count. */
    var numberOfAttempts: Long = Int.MIN_VALUE.toLong(),
    /** A [co.valmera.app.utils.AppConstants.YesNo] value. */
    var isAttempted: Int = 0
) : Serializable {

    /** Where a test stands by its dates; compared by name, ignoring case. */
    enum class TestDateType { UpComing, Ongoing, Completed }
}
