/*
 * Holds one scheme as the answer sends it: price, tenure and processing fee stay strings while
 * downpayment and subvention charges are doubles, and every field is null when absent.
 */
package co.valmera.app.data.model.payments.zentelix

/** One instalment scheme of the payment partner: its tenure, price range and charges. */
class ZenteLixScheme {
    var name: String? = null
    var scheme: String? = null
    var effectiveTenure: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    var totalEMI: Int? = null
    var downpayment: Double? = null
    var processingFee: String? = null
    var subventionCharges: Double? = null
}
