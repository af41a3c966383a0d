/*
 * Read-only vals in which both data and previewDeeplink are nullable, so reach the deeplink
 * through data?.previewDeeplink.
 */
package co.valmera.app.data.model.tests.subjectiveTest

import co.valmera.app.data.model.common.deeplink.DeeplinkModel

/** The answer to a subjective test submission: the deeplink that previews it. */
class SubmitTestResponseModel(val data: Data? = null) {
    class Data(val previewDeeplink: DeeplinkModel? = null)
}
