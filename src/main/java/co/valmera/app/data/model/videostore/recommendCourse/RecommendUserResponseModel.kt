/*
 * A single nullable list wraps the response, and it stays null when the body has no data key.
 */
package co.valmera.app.data.model.videostore.recommendCourse

/** Answer of GET /v2/course/recommend/users: the students a course can be recommended to. */
class RecommendUserResponseModel {
    var data: ArrayList<RecommendUser>? = null
}
