/*
 * Both callbacks get the same typed text; only which method runs tells the options apart.
 */
package listeners

/**
 * Told which of an input dialog's two options was tapped, with the text typed so far.
 */
interface InputDialogListener {
    fun onLeftOptionClicked(input: String)

    fun onRightOptionClicked(input: String)
}
