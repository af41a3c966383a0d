/*
 * Assigns the presenter field of SelectRecipientActivity, typed for SelectRecipientView.
 */
package selectrecipient

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectRecipientActivityMembersInjector {
    /**
     * Each call overwrites the previously assigned presenter.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity, value: selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>) {
        instance.presenter = value
    }
}
