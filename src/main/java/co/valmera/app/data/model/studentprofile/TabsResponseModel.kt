/*
 * Nests metaData and the tab list under data, and each starts as a fresh object instead of null.
 */
package co.valmera.app.data.model.studentprofile

/** The profile tabs answer (GET /v2/profiles/users/tabs): {"data": {"metaData": {...}, "tabs": [...]}}. */
class TabsResponseModel {
    var data: TabsResponse = TabsResponse()

    class TabsResponse {
        var metaData: MetaData = MetaData()
        var tabs: ArrayList<Tab> = ArrayList()
    }
}
