/*
 * Base for answers that carry a message and a status beside their data.
 */
package co.valmera.app.data.model.base

open class BaseResponseModel {
    /** The server's message for the request, shown to the user. */
    var message: String? = null

    var status: Int? = null
}
