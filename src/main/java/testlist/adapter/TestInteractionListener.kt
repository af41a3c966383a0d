/*
 * Lets the test rows pass taps back to whichever screen hosts them. Being internal, it can be
 * implemented only within this module.
 */
package testlist.adapter

import co.valmera.app.data.model.base.TestBaseModel

/** What the screen holding a batch's test list does for taps on its rows. */
internal interface TestInteractionListener {
    /** Whether the user may attempt tests here; the attempt button shows only when true. */
    fun canAttemptTest(): Boolean
    /**
     * Both callbacks receive the tapped row's TestBaseModel: one for the attempt button and one
     * for the row itself.
     */
    fun onAttemptTestClick(test: TestBaseModel)
    fun onTestClick(test: TestBaseModel)
}
