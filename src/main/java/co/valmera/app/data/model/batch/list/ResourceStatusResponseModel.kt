/*
 * Holds a resource's status text together with a key that is set locally.
 */
package co.valmera.app.data.model.batch.list

class ResourceStatusResponseModel {
    /** The YouTube key the status is of; set by the caller, not sent by the backend. */
    var youtubeKey: String? = null
    var status: String? = null
}
