package co.valmera.app.data.model.base

/**
 * A GST rate the tutor can charge on a course plan: its id, label and percentage.
 */
data class TaxGstModel(var id: Int = 0, var name: String? = null, var percentage: Double? = null)
