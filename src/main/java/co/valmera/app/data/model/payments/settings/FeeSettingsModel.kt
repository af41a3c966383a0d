/*
 * An empty class; parsing into it keeps nothing of the answer.
 */
package co.valmera.app.data.model.payments.settings

class FeeSettingsModel
