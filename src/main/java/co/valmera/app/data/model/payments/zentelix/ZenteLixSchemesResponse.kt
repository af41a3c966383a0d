/*
 * Lists the schemes under data, which stays null when the answer omits them.
 */
package co.valmera.app.data.model.payments.zentelix

/** Answer of GET v2/fees/ezCred/emi/schemes: the EMI schemes of the org's fees. */
class ZenteLixSchemesResponse {
    var data: ArrayList<ZenteLixScheme>? = null
}
