/*
 * Generic wrapper: data is whatever type the caller names as T, null if absent.
 */
package co.valmera.app.data.model.batch.list

class BatchDetailResponseModel<T> {
    var data: T? = null
}
