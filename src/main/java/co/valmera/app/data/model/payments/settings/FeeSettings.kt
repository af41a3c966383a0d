package co.valmera.app.data.model.payments.settings

/**
 * The fee settings the fee screens show: currency, tax and reminders.
 */
data class FeeSettings(
    var currency: String? = null,
    var taxPercent: Double? = null,
    var sendReminders: Boolean = false,
    var reminderDaysBefore: Int? = null
)
