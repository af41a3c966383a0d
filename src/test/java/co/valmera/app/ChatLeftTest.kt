package co.valmera.app

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.pager.TabPagerAdapter
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentFragment
import co.valmera.app.utils.AppConstants
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The chat a tutor opens from a student's profile: the info tab's parent row offers a chat with that parent. */
@RunWith(RobolectricTestRunner::class)
class ChatLeftTest {

    private fun find(activity: Activity, text: String, root: View = activity.window.decorView): View {
        var view: View? = null
        Backend.awaitMain { layOut(activity); view = AppStart.viewWithText(root, text); view?.isShown == true }
        return view!!
    }

    private fun tapShown(activity: Activity, text: String, root: View = activity.window.decorView) {
        var view = find(activity, text, root)
        while (!view.hasOnClickListeners() && view !is TabLayout.TabView) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTutorOpensAChatWithRavisParentFromHisInfoTab() {
        val home = launchAs(backend, "9876500001", AppConstants.UserType.TUTOR)
        tapShown(home, "Batches", home.binding.bottomNav)
        tapShown(home, "Class 10 Maths")
        val batch = open(home.nextScreen(), BatchDetailsActivity::class.java)
        tapShown(batch, "Students", batch.findViewById(R.id.tab_layout_batch_details))
        Backend.awaitMain { batch.currentFragment() is BatchStudentFragment }
        tapShown(batch, "Ravi Kumar")
        val profile = open(batch.nextScreen(), UserProfileActivity::class.java)
        val pager = profile.findViewById<ViewPager>(R.id.view_pager)
        Backend.awaitMain { (pager.adapter?.count ?: 0) > 0 }
        val tabs = pager.adapter as TabPagerAdapter
        Backend.awaitMain { layOut(profile); tabs.getItem(tabs.getTitleIndex("info")).view != null }
        tapShown(profile, "info", profile.findViewById(R.id.tab_layout))
        val info = tabs.getItem(pager.currentItem).requireView()
        find(profile, "Parents", info)
        if (AppStart.viewWithText(info, "Meena Kumar")?.isShown != true) tapShown(profile, "Parents", info)

        (find(profile, "Meena Kumar", info).parent as View).findViewById<View>(R.id.tv_chat).performClick()
        val started = profile.nextScreen()
        assertEquals(3, started.getParcelableExtra<DbParticipant>("Participant_Parcel")!!.userId)
        val window = open(started, ChatWindowActivity::class.java)
        assertEquals("Meena Kumar", window.title.toString())
        Backend.awaitMain { window.presenter.conversationId != null }
        assertTrue(backend.log().contains("conversations/check?conversationType=1&participantUserId=3 HTTP/1.1\" 200"))
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
