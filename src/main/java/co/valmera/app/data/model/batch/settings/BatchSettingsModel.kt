/*
 * Wraps a batch's code and archive flag under data; isArchived is 0 when absent.
 */
package co.valmera.app.data.model.batch.settings

class BatchSettingsModel {
    var data: BatchSettings? = null

    /** A batch's settings. */
    class BatchSettings {
        var batchCode: String? = null
        var isArchived: Int = 0
    }
}
