/*
 * Maps the response body to a data holder that starts out with an empty NameId list.
 */
package filters

import co.valmera.app.data.model.base.NameId

/** Answer of GET v2/course/filters: the options of a store filter under data.list. */
class CourseFiltersResponse {
    val data: Data = Data()

    class Data {
        val list: ArrayList<NameId> = ArrayList()
    }
}
