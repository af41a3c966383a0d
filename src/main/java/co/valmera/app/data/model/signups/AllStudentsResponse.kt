/*
 * Both data and students stay null when missing, so an absent page differs from an empty list.
 */
package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.StudentBaseModel

/** A page of the org's students (GET v2/users?type=1): {"data": {"students": [...]}}. */
class AllStudentsResponse {
    var data: Data? = null

    class Data {
        var students: ArrayList<StudentBaseModel>? = null
    }
}
