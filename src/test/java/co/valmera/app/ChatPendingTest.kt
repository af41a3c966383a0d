/*
 * Checks how ChatUsersPresenter pages the users for the user signed in with mobile 9876500001. The
 * anonymous view records each showUsers call, and the test waits on how many calls it has seen.
 * With pageSize 2, the first fetch returns a full page of two, checks select-all and moves offset
 * to 2. The second, appended fetch returns only one user, which unchecks select-all.
 */
package co.valmera.app

import app.chat.recipients.ChatUsersPresenter
import app.chat.recipients.ChatUsersView
import co.valmera.app.data.model.chatV2.ChatUser
import co.valmera.app.data.model.chatV2.filters.FiltersData
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat recipient picker's presenter pages the users of the signed-in user's org. */
@RunWith(RobolectricTestRunner::class)
class ChatPendingTest {

    /**
     * One entry per showUsers call, in call order: the append flag, then the names shown. The
     * waits poll its size.
     */
    private val pages = ArrayList<Pair<Boolean, List<String?>>>()

    private val view = object : ChatUsersView {
        override fun showUsers(isAppend: Boolean, userList: ArrayList<ChatUser>, totalUsers: Int, multiSelectAllowed: Int, multiSelectEnabled: Boolean) {
            pages.add(isAppend to userList.map { it.name })
        }
        override fun showFilters(isAppend: Boolean, filtersData: FiltersData) {}
        override fun onParticipantsAdded() {}
    }

    @Test
    fun aFullPageAsksForMoreAndAShortPageEndsTheList() {
        val dataManager = backend.connect().getApplicationComponent().dataManager()
        dataManager.setAccessToken(backend.login("9876500001"))
        val presenter = ChatUsersPresenter<ChatUsersView>(dataManager, SchedulerProvider(), CompositeDisposable())
        presenter.onAttach(view)
        // Set after onAttach and before the first fetch, so the org's three users split into a
        // full page of two and a short page of one.
        presenter.pageSize = 2
        presenter.fetchUsers(null, true)
        Backend.awaitMain { pages.size == 1 }
        assertEquals(false to listOf("Kiran Das", "Meena Kumar"), pages[0])
        assertTrue(presenter.isSelectAllChecked())
        assertEquals(2, presenter.offset)

        presenter.fetchUsers(null, false)
        Backend.awaitMain { pages.size == 2 }
        assertEquals(true to listOf("Ravi Kumar"), pages[1])
        assertFalse(presenter.isSelectAllChecked())
        // After the short page, offset stays at 2 rather than growing to 3.
        assertEquals(2, presenter.offset)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() { backend.stop() }
    }
}
