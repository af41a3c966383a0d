/*
 * The GST list sits under data.gstOptionValue, and either level may be null.
 */
package co.valmera.app.data.model.base

/** The org's course settings: the GST options a plan can charge. */
class TaxGstResponseModel {
    var data: Data? = null

    class Data {
        var gstOptionValue: ArrayList<TaxGstModel>? = null
    }
}
