package co.valmera.app.data.model.antmedia

/**
 * A hand-raise message sent to a student's peer: the new status (a HandRaiseStatus name) and the
 * student's user id.
 */
data class HandRaiseMessage(val status: String, val userId: String?)
