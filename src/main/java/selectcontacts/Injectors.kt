/*
 * Sets two fields on SelectContactsFragment, a BasePresenter for CoreView and a ContactsHelper.
 * The two methods are independent, so callers may run them in any order.
 */
package selectcontacts

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object SelectContactsFragmentMembersInjector {
    /**
     * Replaces any presenter set earlier.
     */
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.common.selectcontacts.SelectContactsFragment, value: co.valmera.app.ui.base.BasePresenter<core.CoreView>) {
        instance.presenter = value
    }

    @JvmStatic
    fun injectContactsHelper(instance: co.valmera.app.ui.common.selectcontacts.SelectContactsFragment, value: selectcontacts.ContactsHelper) {
        instance.contactsHelper = value
    }
}
