/*
 * A bare enum with no fields or methods: each state is only its constant name and its place in
 * declaration order.
 */
package co.valmera.app.ui.antmedia.ui.session

/**
 * The states of a student's hand raise, as the live room sends them by name: requested,
 * accepted, withdrawn (before or after acceptance), rejected, none, or hand raise turned off.
 */
enum class HandRaiseStatus {
    HR_NONE,
    HR_REQ,
    HR_ACC,
    HR_REQ_WITHDRAW,
    HR_REQ_ACC_WITHDRAW,
    HR_REQ_REJ,
    HANDRAISE_DISABLED
}
