/*
 * @SerializedName maps the JSON data key to batchContentModel and contents to contentList, so
 * those Kotlin names differ from their keys.
 */
package co.valmera.app.data.model.videostore.content

import com.google.gson.annotations.SerializedName

/**
 * A batch's content listing under data: the folder's items and whether more follow.
 */
class GetBatchContentModel {
    @SerializedName("data")
    var batchContentModel: BatchContentModel? = null

    class BatchContentModel {
        @SerializedName("contents")
        var contentList: ArrayList<ContentBaseModel>? = null
        var hasMore: Boolean = false
    }
}
