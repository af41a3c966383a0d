/*
 * Holds a single nullable message string, null when the answer omits it.
 */
package co.valmera.app.data.model.payments

class SendReminderModel {
    var message: String? = null
}
