package co.valmera.app.data.model.payments.structure

import java.io.Serializable

/**
 * A fee structure of the org: a name and its amount.
 */
data class FeeStructure(
    var id: Int = 0,
    var name: String? = null,
    var amount: Double = 0.0
) : Serializable
