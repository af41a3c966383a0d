/*
 * Both data and its list start non-null, so an absent structures array reads as empty with count
 * 0.
 */
package co.valmera.app.data.model.payments.structure

/** A page of the org's fee structures and how many it has in all. */
class FeeStructureModel {
    var data: Data = Data()

    class Data {
        var structures: ArrayList<FeeStructure> = ArrayList()
        var count: Int = 0
    }
}
