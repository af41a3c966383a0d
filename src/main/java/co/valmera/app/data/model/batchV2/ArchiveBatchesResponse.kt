/*
 * Reads the archive result under data; isArchive defaults to 0 when the answer leaves it out.
 */
package co.valmera.app.data.model.batchV2

class ArchiveBatchesResponse {
    var data: ArchiveData? = null

    /** What archiving a batch leaves: its code and archive state. */
    class ArchiveData {
        var batchCode: String? = null
        var isArchive: Int = 0
    }
}
