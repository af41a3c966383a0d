/*
 * Maps a deeplink's screen name to an intent and opens it. getDeeplinkIntent picks a dedicated
 * activity for names it knows and otherwise sends the name and both parameters to the entry
 * screen; openDeeplink and navigate first let a sign-up sheet or the home screen take the link,
 * and only then start the intent in a new task. The access token is a single process-wide value
 * held in this object.
 */
package helpers

import android.content.Context
import android.content.Intent
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.common.splash.KSplashActivity

/**
 * Turns a deeplink into the intent that opens it: the screen its name maps to, or the app's entry
 * screen, which routes the signed-in user to the home, carrying the link's screen and parameters.
 */
object DeeplinkNavigator {

    /**
     * Extra keys under which the fallback intent hands the link to the entry screen.
     */
    const val EXTRA_SCREEN = "DEEPLINK_SCREEN"
    const val EXTRA_PARAM_ONE = "DEEPLINK_PARAM_ONE"
    const val EXTRA_PARAM_TWO = "DEEPLINK_PARAM_TWO"
    /**
     * Not a branch of getDeeplinkIntent: showSignUpSheet handles it, and without a sheet host the
     * fallback sends it to the entry screen like any unlisted name, null included.
     */
    const val SCREEN_LOGIN_REGISTRATION = "UTIL_LOGIN_REGISTRATION"
    /**
     * Names are matched by exact value, which is why this one and LIVE_CLASS lack the SCREEN_
     * prefix the others carry; changing any value stops links that carry the old one from
     * matching.
     */
    const val SCREEN_COURSE_DETAILS = "COURSE_DETAILS"
    const val SCREEN_COURSE = "SCREEN_COURSE"
    const val SCREEN_STORE = "SCREEN_STORE"
    const val SCREEN_STORE_LISTING = "SCREEN_STORE_LISTING"
    const val SCREEN_MATERIAL = "SCREEN_MATERIAL"
    const val SCREEN_CREATE_NOTIFICATION = "SCREEN_CREATE_NOTIFICATION"
    const val SCREEN_ALL_BATCHES = "SCREEN_ALL_BATCHES"
    const val SCREEN_NOTICES = "SCREEN_NOTICES"
    const val SCREEN_FEE_STRUCTURES = "SCREEN_FEE_STRUCTURES"
    const val SCREEN_CREDITS = "SCREEN_CREDITS"
    const val SCREEN_ASSIGNMENT_SUBMISSIONS = "SCREEN_ASSIGNMENT_SUBMISSIONS"
    const val SCREEN_ENQUIRIES = "SCREEN_ENQUIRIES"
    const val SCREEN_COUPONS = "SCREEN_COUPONS"
    const val SCREEN_COUNSELLING = "SCREEN_COUNSELLING"
    const val SCREEN_SETTINGS = "SCREEN_SETTINGS"
    const val SCREEN_TEST_STATS = "SCREEN_TEST_STATS"
    const val SCREEN_LIVE_CLASS = "LIVE_CLASS"
    const val SCREEN_GROW = "SCREEN_GROW"
    const val SCREEN_HELP_CHAT = "SCREEN_HELP_CHAT"
    const val SCREEN_CHAT_CATEGORY = "SCREEN_CHAT_CATEGORY"
    const val SCREEN_REWARDS = "SCREEN_REWARDS"
    const val SCREEN_EMI_SCHEMES = "SCREEN_EMI_SCHEMES"
    const val SCREEN_ZOOM = "SCREEN_ZOOM"
    const val SCREEN_LIVE_COURSES = "SCREEN_LIVE_COURSES"

    /**
     * Kept only in memory: null until set, and gone when the process ends.
     */
    private var accessToken: String? = null

    /** The access token the links that need the signed-in user are opened with. */
    @JvmStatic
    fun getAccessToken(): String? = accessToken

    @JvmStatic
    fun setAccessToken(token: String?) {
        // Replaces any earlier token; null clears it.
        accessToken = token
    }

    /** A login's new access token: the links opened from now on use it. */
    @JvmStatic
    fun handleAccessToken(token: String?) = setAccessToken(token)

    /**
     * The intent of the screen [deeplink] names: the store, a course, free material and a dynamic
     * screen open their own screen; any other (a home tab, SCREEN_HOME, the call-help and call-back
     * sheets, a request link) goes through the entry screen to the home, which opens it.
     */
    @JvmStatic
    fun getDeeplinkIntent(context: Context, deeplink: DeeplinkModel): Intent = when (deeplink.screen) {
        // A dynamic screen's link carries its card query (paramOne) and title (paramTwo).
        co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity.SCREEN_DYNAMIC ->
            co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity.getIntent(context, deeplink.paramOne, deeplink.paramTwo)
        // A course's page: paramOne the course id, paramTwo its name.
        SCREEN_COURSE_DETAILS, SCREEN_COURSE -> Intent(context, co.valmera.app.ui.common.videostore.batchdetail.OnlineBatchDetailActivity::class.java)
            .putExtra("PARAM_COURSE_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            .putExtra("PARAM_COURSE_NAME", deeplink.paramTwo)
        // The store listing: paramTwo the tab's category to open on, the click source PARAM_SEARCH to focus the search.
        SCREEN_STORE, SCREEN_STORE_LISTING ->
            Intent(context, co.valmera.app.ui.common.videostore.courseListing.CourseListingActivity::class.java)
                .putExtra("PARAM_TAB_ID", deeplink.paramTwo)
                .putExtra("PARAM_CLICK_SOURCE", deeplink.clickSource)
        // From here the branches open a screen with no extras, so the link's parameters are
        // dropped; the branches that need an id read it with toIntOrNull, so "42" gives 42 while
        // null or "abc" give -1 rather than an exception.
        SCREEN_MATERIAL -> Intent(context, co.valmera.app.ui.common.freeresources.FreeResourcesActivity::class.java)
        SCREEN_CREATE_NOTIFICATION -> Intent(context, co.valmera.app.ui.common.notifications.create.CreateNotificationsActivity::class.java)
        SCREEN_ALL_BATCHES -> Intent(context, co.valmera.app.ui.tutor.home.batcheslist.allbatches.AllBatchesActivity::class.java)
        SCREEN_NOTICES -> Intent(context, app.notices.history.NoticeHistoryActivity::class.java)
        SCREEN_FEE_STRUCTURES -> Intent(context, co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity::class.java)
        SCREEN_CREDITS -> Intent(context, co.valmera.app.ui.common.creditmanagement.CreditManagementActivity::class.java)
        // An assignment's submissions to approve: paramOne its id, paramTwo its topic.
        SCREEN_ASSIGNMENT_SUBMISSIONS -> Intent(context, co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity::class.java)
            .putExtra("PARAM_HOMEWORK_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            .putExtra("PARAM_HOMEWORK_TITLE", deeplink.paramTwo)
        SCREEN_ENQUIRIES -> Intent(context, co.valmera.app.ui.tutor.enquiry.list.EnquiriesActivity::class.java)
        SCREEN_COUPONS -> Intent(context, co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing::class.java)
        SCREEN_COUNSELLING -> Intent(context, co.valmera.app.ui.common.counselling.CounsellingActivity::class.java)
        SCREEN_SETTINGS -> Intent(context, co.valmera.app.ui.common.settings.SettingsActivity::class.java)
        // A free test's stats: paramOne the test's id, paramTwo its name.
        SCREEN_TEST_STATS -> Intent(context, co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity::class.java)
            .putExtra("PARAM_TEST_ID", deeplink.paramOne?.toIntOrNull() ?: -1)
            .putExtra("PARAM_TEST_NAME", deeplink.paramTwo)
        // A live class: paramOne its room (none: the signed-in tutor's own), paramTwo its name.
        SCREEN_LIVE_CLASS -> Intent(context, co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity::class.java)
            .putExtra(co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity.PARAM_ROOM_ID, deeplink.paramOne)
            .putExtra(co.valmera.app.ui.antmedia.ui.session.activities.LiveSessionActivity.PARAM_SESSION_NAME, deeplink.paramTwo)
        SCREEN_GROW -> Intent(context, co.valmera.app.ui.tutor.grow.GrowActivity::class.java)
        SCREEN_HELP_CHAT -> Intent(context, co.valmera.app.ui.common.chat.contacts.ChatContactsActivity::class.java)
        SCREEN_CHAT_CATEGORY -> Intent(context, co.valmera.app.ui.common.chatV2.options.CategoryActivity::class.java)
        // The rewards SDK's home (its offers screen), from which its other screens open.
        SCREEN_REWARDS -> Intent(context, velnenix.com.flyy.views.FlyyOffersActivity::class.java)
        SCREEN_EMI_SCHEMES -> Intent(context, co.valmera.app.ui.tutor.feemanagement.zentelix.schemes.ZenteLixSchemesActivity::class.java)
        SCREEN_ZOOM -> Intent(context, co.valmera.app.ui.common.zoom.ZoomWebViewActivity::class.java)
        SCREEN_LIVE_COURSES -> Intent(context, co.valmera.app.ui.common.liveClasses.courseList.CourseListLiveActivity::class.java)
        else -> Intent(context, KSplashActivity::class.java)
            .putExtra(EXTRA_SCREEN, deeplink.screen)
            .putExtra(EXTRA_PARAM_ONE, deeplink.paramOne)
            .putExtra(EXTRA_PARAM_TWO, deeplink.paramTwo)
    }

    /** Opens [deeplink] for the signed-in user of [userType] (null: the stored user). */
    @JvmStatic
    fun openDeeplink(context: Context, deeplink: DeeplinkModel, userType: Int?) {
        // The sign-up sheet is tried first, then the home screen; only when neither takes the link
        // is an intent built and started.
        if (showSignUpSheet(context, deeplink) || openOnHome(context, deeplink)) return
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // screen.
        context.startActivity(
            getDeeplinkIntent(context, deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * A guest's sign-up link ([SCREEN_LOGIN_REGISTRATION]) opens the sign-up sheet over a screen
     * that hosts it; false when the link or the screen is another.
     */
    private fun showSignUpSheet(context: Context, deeplink: DeeplinkModel): Boolean {
        // Both checks are needed: a FragmentActivity supplies the fragment manager, and the host
        // must also implement BottomSheetInteractor, or the link is left to the other paths; past
        // them context is smart-cast to FragmentActivity.
        if (deeplink.screen != SCREEN_LOGIN_REGISTRATION || context !is androidx.fragment.app.FragmentActivity ||
            context !is co.valmera.app.ui.common.signup.bottomSheet.SignUpBottomSheetFragment.BottomSheetInteractor) return false
        // The whole link is handed to the sheet; the screen name doubles as the fragment tag.
        co.valmera.app.ui.common.signup.bottomSheet.SignUpBottomSheetFragment.create(deeplink)
            .show(context.supportFragmentManager, SCREEN_LOGIN_REGISTRATION)
        return true
    }

    /** A link opened on the home that it leads to (a tab, a sheet, a request) is opened there at once. */
    private fun openOnHome(context: Context, deeplink: DeeplinkModel): Boolean {
        var home: Context? = context
        // Unwraps ContextWrapper layers through baseContext until the home activity appears; the
        // loop stops at the first context that is not a wrapper, null included.
        while (home is android.content.ContextWrapper && home !is co.valmera.app.ui.tutor.home.HomeActivity) home = home.baseContext
        // Only links that would otherwise go to the entry screen are offered to the home, and
        // openHomeDeeplink's answer decides; && short-circuits, so it runs only when both earlier
        // tests pass, and SCREEN_GROW, which has its own activity, is never handed to the home.
        return home is co.valmera.app.ui.tutor.home.HomeActivity && getDeeplinkIntent(context, deeplink).component?.className ==
            KSplashActivity::class.java.name && home.openHomeDeeplink(deeplink.screen, deeplink.paramOne, deeplink.paramTwo)
    }

    /** Plays a help video: a YouTube link in the app's player, any other link in the app that shows it. */
    @JvmStatic
    fun openHelpVideo(context: Context, video: co.valmera.app.data.model.jwplayer.HelpVideoData) {
        // A video without a URL opens nothing.
        video.videoUrl?.let {
            val uri = android.net.Uri.parse(it)
            // A missing host becomes empty, which matches neither YouTube host.
            val host = uri.host.orEmpty()
            // endsWith also accepts subdomains, so m.youtube.com counts; a null id from
            // extractYoutubeId falls back to ACTION_VIEW.
            val youtubeId = if (host.endsWith("youtu.be") || host.endsWith("youtube.com"))
                co.valmera.app.utils.DateUtils2.extractYoutubeId(it) else null
            // The "help_video" label and the video's type go to the player as they are; either
            // intent starts in a new task.
            context.startActivity((if (youtubeId != null)
                co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity.getIntent(context, youtubeId, "help_video", video.type)
            else Intent(Intent.ACTION_VIEW, uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Opens [deeplink] from [context], with [extras] added to its intent. */
    @JvmStatic
    @JvmOverloads
    fun navigate(context: Context, deeplink: DeeplinkModel, extras: android.os.Bundle? = null) {
        // Same order as openDeeplink; when the sheet or the home takes the link, the extras are
        // not used.
        if (showSignUpSheet(context, deeplink) || openOnHome(context, deeplink)) return
        val intent = getDeeplinkIntent(context, deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // putExtras merges, so an extra here replaces one with the same key set by
        // getDeeplinkIntent, such as PARAM_COURSE_ID.
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
