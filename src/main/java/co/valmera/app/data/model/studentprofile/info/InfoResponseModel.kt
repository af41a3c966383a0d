/*
 * Wraps the info tab's sections under data, and the section list starts empty.
 */
package co.valmera.app.data.model.studentprofile.info

/** The info tab answer: {"data": {"responseData": [sections]}}. */
class InfoResponseModel {
    var data: Data = Data()

    class Data {
        var responseData: ArrayList<InfoAdapterModel> = ArrayList()
    }
}
