package co.valmera.app.data.model.videostore.content

/**
 * A batch's content listing under data: the folder's items and whether more follow.
 */
class GetBatchContentModel {
    var data: BatchContentModel? = null

    class BatchContentModel {
        var contents: ArrayList<ContentBaseModel>? = null
        var hasMore: Boolean = false
    }
}
