/*
 * A single method with no arguments, so the host reacts to acceptance without receiving any data.
 */
package callback

/** The user accepted the terms shown in a sheet. */
interface TermsAcceptedCallback {
    fun onTermsAccepted()
}
