/*
 * Gson maps the filter answer into nested holders that each start with a non-null default. When a
 * key is missing, data.batchData.batchesList still reads as an empty list rather than null.
 */
package co.valmera.app.data.model.chatV2.filters

import com.google.gson.annotations.SerializedName

/** The answer of GET /v2/chats/filter/get: the batches and courses the recipient picker filters by. */
class FiltersData {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("batchData")
        var batchData: BatchData = BatchData()

        @SerializedName("courseData")
        var courseData: CourseData = CourseData()
    }

    /**
     * Batches and courses both reuse UserType, so every choice is just an id and a name.
     */
    class BatchData {
        @SerializedName("batchesList")
        var batchesList: ArrayList<UserType> = arrayListOf()
    }

    class CourseData {
        @SerializedName("coursesList")
        var coursesList: ArrayList<UserType> = arrayListOf()
    }
}
