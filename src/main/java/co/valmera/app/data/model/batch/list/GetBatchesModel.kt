package co.valmera.app.data.model.batch.list

class GetBatchesModel {
    // One batch of the list; the batch screens that read it fill in its fields.
    class BatchesModel
}
