/*
 * Keeps each upcoming live class as a raw Gson JsonObject, so callers read its fields by key.
 */
package co.valmera.app.data.model.videostore.overview.live

/** One page of a course's upcoming live classes (GET v2/course/live/upcoming). */
class UpcomingListResponseModel {
    var upcomingDataModel: UpcomingDataModel? = null

    class UpcomingDataModel {
        var upcomingLiveModelList: ArrayList<com.google.gson.JsonObject>? = null
    }
}
