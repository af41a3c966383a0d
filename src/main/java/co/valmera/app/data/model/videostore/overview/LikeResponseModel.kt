/*
 * status defaults to 0 inside a nullable data, so check data before reading it.
 */
package co.valmera.app.data.model.videostore.overview

/** The answer to a course like or unlike: the server's message and the like status now held. */
class LikeResponseModel {
    var message: String? = null
    var data: Data? = null

    class Data {
        var status: Int = 0
    }
}
