/*
 * Drives the card feed two ways: through HomeCardsPresenter attached to a proxy view that records
 * every call, and through DynamicScreenActivity built by Robolectric, whose RecyclerView texts are
 * read. Each test takes a DataManager through backend.connect() and signs in by storing a login
 * token and the logged-in mode. It then starts a fetch and polls with Backend.awaitMain until the
 * expected view call or text appears. One Backend is started before all tests and stopped after
 * them, so every test shares its server state. Failure cases store a rejected token first, then
 * sign in and run the retry they captured.
 */
package co.valmera.app

import app.wellenia.HomeCardsPresenter
import app.wellenia.WelleNiaView
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity
import helpers.DeeplinkNavigator
import java.lang.reflect.Proxy

/** The dynamic card feed (HomeCardsPresenter, WelleNiaFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    /** A card screen that records what the presenter shows on it, and the retry it is offered. */
    private class RecordingView {
        /**
         * Each entry is a method name with its arguments, in call order. Both the handler and args
         * synchronize on this list, so recording a call and reading the list never interleave.
         */
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        /**
         * Taken from the second argument of the latest showRetryError call. Running it repeats the
         * failed request.
         */
        var retry: Runnable? = null
        /**
         * A dynamic proxy implements every WelleNiaView method without hand-written stubs. Any
         * method called on it is recorded by name.
         */
        val view = Proxy.newProxyInstance(WelleNiaView::class.java.classLoader, arrayOf(WelleNiaView::class.java)) { _, method, args ->
            val list = args?.toList() ?: emptyList()
            synchronized(calls) { calls += method.name to list }
            // This expects showRetryError to carry the retry Runnable as its second argument. A
            // call of another shape would throw inside the handler.
            if (method.name == "showRetryError") retry = list[1] as Runnable
            // A proxy handler cannot return null for a primitive return type, because unboxing it
            // throws a NullPointerException. So boolean methods answer false, int methods answer
            // 0, and everything else, void included, gets null.
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as WelleNiaView

        /**
         * Returns the arguments of the most recent call with that name, or null if there was none.
         * The tests poll it to wait for a callback. After two showStatsCard calls it yields the
         * second call's arguments.
         */
        fun args(name: String): List<Any?>? = synchronized(calls) { calls.lastOrNull { it.first == name }?.second }
    }

    /**
     * The DataManager comes from the application component reached through backend.connect(). The
     * token and login mode are stored on it.
     */
    private fun dataManager(): DataManager = backend.connect().getApplicationComponent().dataManager()

    private fun signIn(dataManager: DataManager) {
        // Stores the token the Backend issues for this sample account. The logged-in mode is set
        // with it, as a signed-in app would have them.
        dataManager.setAccessToken(backend.login("9876500001"))
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN)
    }

    /**
     * Uses the real SchedulerProvider, so results do not arrive within the call. That is why every
     * test polls with Backend.awaitMain.
     */
    private fun presenter(dataManager: DataManager, view: RecordingView) =
        HomeCardsPresenter<WelleNiaView>(dataManager, SchedulerProvider(), CompositeDisposable()).also { it.onAttach(view.view) }

    @Test
    fun theCardListOfTheOrgComesBackInOrderWithEachCardsQuery() {
        val dataManager = dataManager()
        signIn(dataManager)
        val view = RecordingView()
        // removeCard is given the org's card-list query. The $token placeholder is escaped so
        // Kotlin leaves it in the string. The test then expects a showCards call.
        presenter(dataManager, view).removeCard("query { withAuth(token: \$token) { cards } }")
        Backend.awaitMain { view.args("showCards") != null }
        @Suppress("UNCHECKED_CAST")
        val cards = view.args("showCards")!![0] as ArrayList<WelleNiaModel>
        // A tutor has no student id, so the students-only card is left out.
        assertEquals(listOf("STATS", "TEXT_LIST", "INFO_1", "SAFETY_NET_CARD"), cards.map { it.type?.name })
        // The first card's cacheKey is the same key the single-card test below passes when it
        // refetches that card.
        assertEquals("stats-101", cards[0].cacheKey)
        // The count must match the four cards shown, so the list is stored as well as displayed.
        assertEquals(4, dataManager.getCardCount())
    }

    @Test
    fun aFailedCardIsMarkedAndItsRetryRefetchesItByItsTypeTag() {
        val dataManager = dataManager()
        // This token is stored before any sign-in, so the Backend rejects the request with its
        // invalid-token message.
        dataManager.setAccessToken("expired")
        val view = RecordingView()
        val presenter = presenter(dataManager, view)
        // Position 2 and the cache key travel with the request. The failure is reported back with
        // that same position.
        presenter.onCardDismiss("query { statsCard(id: 101) { heading } }", 2, "stats-101")
        Backend.awaitMain { view.retry != null }
        // onFetchingFailed receives the position and a null second argument.
        assertEquals(listOf<Any?>(2, null), view.args("onFetchingFailed"))
        assertEquals("Invalid or expired access token", view.args("showRetryError")!![0])

        // Signing in on the same DataManager before running the retry must make the repeated
        // request succeed. The test relies on the retry using the token stored at this point.
        signIn(dataManager)
        view.retry!!.run()
        Backend.awaitMain { view.args("showStatsCard") != null }
        val shown = view.args("showStatsCard")!!
        assertEquals("This week", (shown[0] as StatsCardModel).heading)
        // The card comes back at position 2, the position it was requested for.
        assertEquals(2, shown[1])
    }

    @Test
    fun aRetryTaggedWithAnotherCardTypeRefetchesThatCard() {
        val dataManager = dataManager()
        signIn(dataManager)
        val view = RecordingView()
        // QUERY, CACHE_KEY and POSITION are the keys this retry is given. The TEXT_LIST type tag
        // passed with them is why showTextList is expected rather than showStatsCard.
        val bundle = android.os.Bundle().apply {
            putString("QUERY", "query { textListCard(id: 102) { heading items } }")
            putString("CACHE_KEY", "text-102")
            putInt("POSITION", 1)
        }
        presenter(dataManager, view).retryFailedRequest(bundle, AppConstants.CardType.TEXT_LIST.type)
        Backend.awaitMain { view.args("showTextList") != null }
        val model = view.args("showTextList")!![0] as TextListModel
        assertEquals("Announcements", model.heading)
        // Each list item carries a deeplink whose screen names where a tap leads.
        assertEquals("PROFILE", model.items!![0].deeplink!!.screen)
    }

    /** The texts the user sees under [view]. */
    private fun texts(view: View): List<String> = when {
        // A hidden or gone subtree contributes nothing, so only text a user could see is
        // collected. Groups are walked depth-first in child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Searches depth-first for the first TextView whose text matches exactly. Unlike texts, it
     * does not skip invisible views.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * setup() runs create, start and resume and makes the activity visible. The activity is
     * returned with its card RecyclerView, looked up through the co.hodor.lcvsw R class.
     */
    private fun openFeed(query: String, title: String): Pair<Activity, RecyclerView> {
        val intent = DynamicScreenActivity.getIntent(backend.connect(), query, title)
        val activity = Robolectric.buildActivity(DynamicScreenActivity::class.java, intent).setup().get()
        return activity to activity.findViewById(co.hodor.lcvsw.R.id.rv_wellenia)
    }

    @Test
    fun theFeedShowsEachCardWithItsOwnDataAndTheSafetyNetCardIsNotListed() {
        signIn(dataManager())
        val (activity, list) = openFeed("query { withAuth(token: \$token) { cards } }", "Home")
        // layOut runs on every poll before the texts are read, so cards that arrived since the
        // last pass get laid out.
        Backend.awaitMain {
            layOut(activity)
            texts(list).containsAll(listOf("This week", "3 classes and 2 tests", "Announcements",
                "Fees for December are due on the 5th", "Invite your students", "Your batches"))
        }
        // The adapter holds three items although the card list has four, because the safety-net
        // card is not listed.
        assertEquals(3, list.adapter!!.itemCount)
        // The safety-net card's own query gave the device check its settings.
        Backend.awaitMain { backend.connect().safetyNetResponse != null }
        // The projectId comes from the response to the safety-net card's own query.
        assertEquals("1001", backend.connect().safetyNetResponse!!.projectId)
    }

    @Test
    fun seeAllOpensItsDynamicScreenAndAnItemTapOpensItsDeeplink() {
        signIn(dataManager())
        val (activity, list) = openFeed("query { withAuth(token: \$token) { cards } }", "Home")
        Backend.awaitMain { layOut(activity); texts(list).containsAll(listOf("This week", "Announcements")) }

        // The click goes to the TextView's parent row. The activity it starts is read back from
        // the activity shadow.
        viewWithText(list, "Fees for December are due on the 5th")!!.let { it.parent as View }.performClick()
        val itemLink = shadowOf(activity).nextStartedActivity
        assertEquals("PROFILE", itemLink.getStringExtra(DeeplinkNavigator.EXTRA_SCREEN))

        // The first child is the card holding the see-all control. Its click starts another
        // DynamicScreenActivity that carries a title.
        list.getChildAt(0).findViewById<View>(co.hodor.lcvsw.R.id.ll_see_all).performClick()
        val seeAll = shadowOf(activity).nextStartedActivity
        assertEquals(DynamicScreenActivity::class.java.name, seeAll.component!!.className)
        assertEquals("Courses", seeAll.getStringExtra(DynamicScreenActivity.EXTRA_TITLE))

        // The dynamic screen shows the cards of the query the link carried.
        val courses = Robolectric.buildActivity(DynamicScreenActivity::class.java, seeAll).setup().get()
        val coursesList = courses.findViewById<RecyclerView>(co.hodor.lcvsw.R.id.rv_wellenia)
        Backend.awaitMain { layOut(courses); texts(coursesList).containsAll(listOf("Popular courses", "Class 10 Maths Video Course")) }
        // The courses screen lists two items.
        assertEquals(2, coursesList.adapter!!.itemCount)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()
    }
}
