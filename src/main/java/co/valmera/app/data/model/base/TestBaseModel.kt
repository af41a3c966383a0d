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
    var testDateType: Int = 0
) : Serializable {

    /** Where a test stands by its dates; compared by name, ignoring case. */
    enum class TestDateType { UpComing, Ongoing, Completed }
}
