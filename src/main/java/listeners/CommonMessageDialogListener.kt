/*
 * Two callbacks, one per option; neither takes an argument or returns anything.
 */
package listeners

/**
 * Told which of a two-option message dialog's options was tapped.
 */
interface CommonMessageDialogListener {
    fun onLeftOptionClicked()

    fun onRightOptionClicked()
}
