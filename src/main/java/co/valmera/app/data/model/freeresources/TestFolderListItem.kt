/*
 * One Serializable row of the free tests list, which can be either a folder or a test. Which
 * fields are filled depends on type, and every field is nullable so the rest can stay null.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/**
 * A folder or a shared test of the free tests list. [type] is "folder" for a folder; a test
 * carries its link, attempts, time window and the deeplinks of its actions.
 */
class TestFolderListItem : Serializable {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    /**
     * folderCount and testCount are the nested counts a folder row may carry.
     */
    var folderCount: Int? = null
    var testCount: Int? = null
    var sharedTestid: String? = null
    var testURL: String? = null
    var noOfAttempts: Int? = null
    /** The kind of test (AppConstants.OnlineTestType value). */
    var typeOfTest: Int? = null
    /**
     * epochStartTime and epochEndTime bound the test's time window as Long epoch values.
     */
    var epochStartTime: Long? = null
    var epochEndTime: Long? = null
    /** The test's state by date, compared with TestBaseModel.TestDateType names. */
    var testCategory: String? = null
    /**
     * TestAction is Serializable too, so a whole item, its deeplinks included, can be serialized.
     */
    var testPreview: TestAction? = null
    var testStats: TestAction? = null
    var whatsappShare: TestAction? = null

    /** An action of a test: the deeplink that carries it out. */
    class TestAction : Serializable {
        var deeplink: DeeplinkModel? = null
    }
}
