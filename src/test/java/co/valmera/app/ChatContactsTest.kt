/*
 * Checks that the chat contacts presenter loads the signed-in user's contacts from a Backend
 * shared by the class. The test signs in, attaches a view that keeps the list it is given, and
 * waits for that list. It then asserts on the names and their order.
 */
package co.valmera.app

import app.chat.ChatContactsPresenter
import app.chat.ChatContactsView
import co.valmera.app.data.model.chat.ChatContact
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat contacts presenter loads the other users of the signed-in user's org from the backend. */
@RunWith(RobolectricTestRunner::class)
class ChatContactsTest {

    @Test
    fun contactsAreTheOtherUsersOfTheOrgByName() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        // This login is not among the three expected names, so the list leaves out the signed-in
        // user.
        dataManager.setAccessToken(backend.login("9876500002"))
        // The value stays null until showContacts runs, which is what the wait below watches.
        var shown: List<ChatContact>? = null
        val view = object : ChatContactsView {
            override fun showContacts(contacts: ArrayList<ChatContact>) { shown = contacts }
        }
        val presenter = ChatContactsPresenter<ChatContactsView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        presenter.loadContacts()
        Backend.awaitMain { shown != null }

        // The names are expected in alphabetical order.
        assertEquals(listOf("Asha Rao", "Kiran Das", "Meena Kumar"), shown!!.map { it.name })
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }
}
