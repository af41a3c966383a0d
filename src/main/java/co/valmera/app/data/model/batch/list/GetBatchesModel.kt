/*
 * Holds the batch list under data, an empty list when the key is absent.
 */
package co.valmera.app.data.model.batch.list

class GetBatchesModel {
    var data: ArrayList<BatchesModel> = ArrayList()

    // One batch of the list; the batch screens that read it fill in its fields.
    class BatchesModel {
        var id: Int = 0
        var name: String? = null
    }
}
