/*
 * Both public methods send loading first and then exactly one success or error, synchronously, on
 * the calling thread. openTestContent goes straight to deliver, while verifyTestAccess first
 * requires a stored access token. Every outcome carries the model, and the Boolean tells the
 * screen whether it may open it.
 */
package helpers

import app.mvp.Resource
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.videostore.content.ContentBaseModel

/**
 * Opening a course's externally hosted (Testbook) tests. The result goes to the callback as a
 * Resource whose data is (whether access was granted, the content to open); the screen opens the
 * content's solution or test link on success.
 */
object LiveContentHelper {

    /** Opens [model] for [userId] in [courseId]: granted when the content has a test or solution link. */
    fun openTestContent(
        userId: Int, courseId: Int, model: ContentBaseModel,
        callback: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit
    ) {
        // Loading always comes before the outcome, so the callback runs twice, one call right
        // after the other.
        callback(Resource.loading())
        deliver(model, callback)
    }

    /** Checks that the signed-in user of [repository] may open [model] of [courseId]. */
    fun verifyTestAccess(
        repository: DataManager, courseId: Int, model: ContentBaseModel,
        callback: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit
    ) {
        callback(Resource.loading())
        // A null or empty token ends with an error carrying (false, model), and the links are not
        // checked in that case.
        if (repository.getAccessToken().isNullOrEmpty()) {
            callback(Resource.error(null, Pair(false, model)))
            return
        }
        deliver(model, callback)
    }

    private fun deliver(model: ContentBaseModel, callback: (Resource<Pair<Boolean, ContentBaseModel>>) -> Unit) {
        // One link is enough. For example, an empty testUrl with solutionUrl set still counts as
        // success; only when both are null or empty is access refused.
        if (model.testUrl.isNullOrEmpty() && model.solutionUrl.isNullOrEmpty()) {
            callback(Resource.error(null, Pair(false, model)))
        } else {
            callback(Resource.success(Pair(true, model)))
        }
    }
}
