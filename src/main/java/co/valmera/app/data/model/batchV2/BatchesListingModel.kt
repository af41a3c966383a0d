/*
 * Parses the batch listing under totalBatches, not data: a page of BatchNew entries with its
 * counts.
 */
package co.valmera.app.data.model.batchV2

class BatchesListingModel {
    var totalBatches: TotalBatchesNew? = null

    /** One page of the tutor's batches and their total. */
    class TotalBatchesNew {
        var batchList: ArrayList<BatchNew>? = null
        var totalCount: Int = 0
        /**
         * Unlike totalCount, nullable, so a missing key gives null rather than 0.
         */
        var totalBatchesCount: Int? = null
    }

    /** One batch of the listing. */
    class BatchNew {
        var id: Int = 0
        var batchCode: String? = null
        var batchName: String? = null
        var studentCount: Int = 0
        /**
         * Both id and batchId, and both batchName and name, are declared; each is read from its
         * own key.
         */
        var batchId: Int? = null
        var name: String? = null
        var labelDesc: String? = null
        var students: ArrayList<co.valmera.app.data.model.base.StudentBaseModel>? = null
        var currentStudentsCount: Int? = null
        var requestedStudentsCount: Int? = null
    }
}
