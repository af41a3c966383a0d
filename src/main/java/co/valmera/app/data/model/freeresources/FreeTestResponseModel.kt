/*
 * Wraps one nullable ResponseData page of the free tests list.
 */
package co.valmera.app.data.model.freeresources

class FreeTestResponseModel {
    var responseData: ResponseData? = null
}
