/*
 * Declares a BaseFragment whose initViews sets nothing up; contactsHelper is a public field that
 * stays null unless assigned.
 */
package co.valmera.app.ui.common.selectcontacts

import android.view.View
import co.valmera.app.ui.base.BaseFragment

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectContactsFragment : BaseFragment() {
    @JvmField var contactsHelper: selectcontacts.ContactsHelper? = null

    override fun initViews(view: View) {}
}
