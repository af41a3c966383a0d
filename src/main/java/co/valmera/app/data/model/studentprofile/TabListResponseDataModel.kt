/*
 * Generic over the row type T, so each tab's list answer shares one envelope; the rows start as an
 * empty list.
 */
package co.valmera.app.data.model.studentprofile

/** A profile tab's list answer (GET /v2/profiles/users/data): {"data": {"responseData": [...]}}. */
class TabListResponseDataModel<T> {
    var data: Data<T> = Data()

    class Data<T> {
        var responseData: ArrayList<T> = ArrayList()
    }
}
