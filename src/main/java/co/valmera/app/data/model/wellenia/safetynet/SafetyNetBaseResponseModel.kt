/*
 * Every field is nullable except isPlayIntegrityOn, which defaults to false when the body leaves
 * it out.
 */
package co.valmera.app.data.model.wellenia.safetynet

/** The device-integrity check's settings, from the safety-net card's query. */
class SafetyNetBaseResponseModel {
    var data: SafetyNetModel? = null

    class SafetyNetModel {
        var apiKey: String? = null
        var nonce: String? = null
        var isPlayIntegrityOn: Boolean = false
        var projectId: String? = null
    }
}
