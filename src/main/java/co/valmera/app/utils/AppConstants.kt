/*
 * Groups the enums that turn app concepts into the Int or String values used by the backend,
 * stored settings and list adapters. Most constants carry that value in a property, and that
 * value, not the ordinal or name, is what should be sent or compared: UserType.TUTOR has ordinal 2
 * but value 3, and YesNo.INVALID has ordinal 2 but value -1. WeekDay is the one enum whose values
 * equal its ordinals, 0 to 6. Enums without a property, such as LinkType, are matched by name, as
 * ImageUtils.getShareIconRes does. Only DynamicCardType offers a lookup from text.
 */
package co.valmera.app.utils

/**
 * App-wide constants.
 */
object AppConstants {

    /**
     * Int flags the server and the stored settings use for yes/no values. INVALID marks a value
     * that was never set.
     */
    enum class YesNo(val value: Int) { NO(0), YES(1), INVALID(-1) }

    /** The live class stacks a session runs on. */
    enum class LiveClassType(val liveClassType: Int) { AGORA(1), HMS(2) }

    /** What a screen that cannot load shows, by the message the backend gives. */
    enum class ScreenStatus(val value: String) { UPDATE_MODE("UPDATE_MODE"), INTERRUPTION("INTERRUPTION") }

    /**
     * Stored through AppPreferences.setSortOrder; type is the Int that is written.
     */
    enum class SortOrder(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    /**
     * The kinds of user the app signs in.
     */
    enum class UserType(val value: Int) { STUDENT(1), PARENT(2), TUTOR(3), GUEST(4) }

    /** What an OTP is asked for, sent as its eventType. */
    enum class EventType(val eventType: String) { LOGIN_EVENT("login") }

    /** Keys of the extra details sent with an identity check, such as a bank edit's IFSC code. */
    enum class ExtraInfoKey(val value: String) { IFSC_CODE("ifscCode") }

    /** How a user signed up, logged with the logged_in event. */
    enum class SignupSource(val value: String) { DEFAULT("default"), TRUECALLER("truecaller") }

    /**
     * How a batch meets: in a classroom or online.
     */
    enum class BatchType(val value: Int) { OFFLINE(1), ONLINE(2) }

    /** A batch permission a list can be narrowed to. */
    enum class Permission(val value: String) { CAN_MANAGE_STUDENTS("canManageStudents") }

    /** Which of a batch's students a list asks for: those now in it, or those who left. */
    enum class StudentStatus(val value: String) { CURRENT("current"), PAST("past") }

    /**
     * The kind of a row in a list: a section header or an item under it.
     */
    enum class ItemType { HEADER, ITEM }

    /**
     * The app a share link opens; MOREAPPS is the system share sheet.
     */
    enum class LinkType { WHATSAPP, FACEBOOK, TELEGRAM, MOREAPPS }

    /**
     * The enquiry list's filter kinds: the one whose options the list shows and a picked
     * position selects.
     */
    enum class EnquiryFilter { SOURCE, DATE, FOLLOWUP, STATUS }

    /**
     * Days of the week as the class timetable numbers them: 0 is Sunday through 6 Saturday.
     */
    enum class WeekDay(val dayNumber: Int) { SUNDAY(0), MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6) }

    /** The kinds of a course's content items, by the type value the backend sends. */
    enum class ContentType(val value: Int) { VIDEO(1), DOCUMENT(2), TEST(3), FOLDER(4) }

    /** Where a played video comes from. */
    enum class SourceType(val value: Int) { COURSE(1), BATCH(2) }

    /** A state that was never set (e.g. a card holder's type before it is bound). */
    enum class Status(val value: Int) { INVALID(-1) }

    /**
     * The type tag of a home card, as the card list names it; a failed card's retry is routed by
     * this tag.
     */
    enum class CardType(val type: String) {
        /**
         * Every type string equals its constant's name. Every entry also exists in DynamicCardType
         * under the same string, so a CardType tag can be resolved there with getInstance. Unlike
         * DynamicCardType, this enum has no INVALID entry and no numeric value, so a tag outside
         * this set has no constant here.
         */
        ACTION_CAROUSEL("ACTION_CAROUSEL"),
        BANNER_CAROUSEL("BANNER_CAROUSEL"),
        CAROUSEL_CARDS_WITH_TEXT_1("CAROUSEL_CARDS_WITH_TEXT_1"),
        CAROUSEL_EVENTS("CAROUSEL_EVENTS"),
        CONTINUE("CONTINUE"),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG("COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG"),
        COURSE_IMAGE_CAROUSEL_NEW("COURSE_IMAGE_CAROUSEL_NEW"),
        COURSE_LISTING_FILTER_SORT_1("COURSE_LISTING_FILTER_SORT_1"),
        EMPTY_RESOURCE("EMPTY_RESOURCE"),
        EZ_CREDIT("EZ_CREDIT"),
        FEEDBACK_CONTENT_RATING("FEEDBACK_CONTENT_RATING"),
        FEEDBACK_STAR("FEEDBACK_STAR"),
        FIXED("FIXED"),
        FOCUS_CONTENT("FOCUS_CONTENT"),
        GAMES_LISTING("GAMES_LISTING"),
        INFO_1("INFO_1"),
        JW_INLINE_LIST("JW_INLINE_LIST"),
        LISTING_VIDEOS("LISTING_VIDEOS"),
        LISTING_WITHOUT_FILTER_SORT("LISTING_WITHOUT_FILTER_SORT"),
        LIVE("LIVE"),
        ONBOARDING_PROGESS("ONBOARDING_PROGESS"),
        PAYMENT_CAROUSEL_CARDS("PAYMENT_CAROUSEL_CARDS"),
        PURCHASE_COURSE_DESIGN_CARD("PURCHASE_COURSE_DESIGN_CARD"),
        SHARE("SHARE"),
        SHARE_APP_NEW("SHARE_APP_NEW"),
        SIMPLE_CTA_HEADING("SIMPLE_CTA_HEADING"),
        STAGGERED_TEXT("STAGGERED_TEXT"),
        STATS("STATS"),
        STATS_TILES_CARD("STATS_TILES_CARD"),
        TEXT_LIST("TEXT_LIST"),
        UPCOMING_LIVE_CLASSES("UPCOMING_LIVE_CLASSES"),
        WEB_VIEW("WEB_VIEW")
    }

    /**
     * The home card types the card feed renders: value is the adapter's view type, type the name
     * the card list gives (INVALID for a name it does not know).
     */
    enum class DynamicCardType(val value: Int, val type: String) {
        /**
         * Values run from 1 to 56 with no gaps or repeats, and INVALID alone is negative. Because
         * value serves as the adapter's view type, a new card needs a value that no other entry
         * uses; two entries sharing one would be given each other's view holders. The type strings
         * are the constant names, and matching ignores case.
         */
        ACTION_CAROUSEL(1, "ACTION_CAROUSEL"),
        ACTION_CAROUSEL_V2(2, "ACTION_CAROUSEL_V2"),
        BANNER_CAROUSEL(3, "BANNER_CAROUSEL"),
        BUY_NOW_PAYMENT_CARD(4, "BUY_NOW_PAYMENT_CARD"),
        CAROUSEL_CARDS_WITH_TEXT_1(5, "CAROUSEL_CARDS_WITH_TEXT_1"),
        CAROUSEL_CARDS_WITH_TEXT_2(6, "CAROUSEL_CARDS_WITH_TEXT_2"),
        CAROUSEL_CARDS_WITH_TEXT_3(7, "CAROUSEL_CARDS_WITH_TEXT_3"),
        CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT(8, "CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT"),
        CAROUSEL_CATEGORIES_CARD(9, "CAROUSEL_CATEGORIES_CARD"),
        CAROUSEL_EVENTS(10, "CAROUSEL_EVENTS"),
        CAROUSEL_PURCHASE_CARD_V2(11, "CAROUSEL_PURCHASE_CARD_V2"),
        CONTENT_CAROUSEL(12, "CONTENT_CAROUSEL"),
        CONTENT_LISTING(13, "CONTENT_LISTING"),
        CONTINUE(14, "CONTINUE"),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG(15, "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG"),
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2(16, "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2"),
        COURSE_IMAGE_CAROUSEL_NEW(17, "COURSE_IMAGE_CAROUSEL_NEW"),
        COURSE_IMAGE_CAROUSEL_V2(18, "COURSE_IMAGE_CAROUSEL_V2"),
        COURSE_LISTING_FILTER_SORT_1(19, "COURSE_LISTING_FILTER_SORT_1"),
        EMPTY_RESOURCE(20, "EMPTY_RESOURCE"),
        EZ_CREDIT(21, "EZ_CREDIT"),
        FEEDBACK_CONTENT_RATING(22, "FEEDBACK_CONTENT_RATING"),
        FEEDBACK_INPUT(23, "FEEDBACK_INPUT"),
        FEEDBACK_OPTIONS(24, "FEEDBACK_OPTIONS"),
        FEEDBACK_STAR(25, "FEEDBACK_STAR"),
        FIXED(26, "FIXED"),
        FOCUS_CONTENT(27, "FOCUS_CONTENT"),
        GAMES_LISTING(28, "GAMES_LISTING"),
        IMAGE_CAROUSEL_TITLE_TAG(29, "IMAGE_CAROUSEL_TITLE_TAG"),
        INFO_1(30, "INFO_1"),
        INFO_2(31, "INFO_2"),
        JW_INLINE_LIST(32, "JW_INLINE_LIST"),
        LISTING_VIDEOS(33, "LISTING_VIDEOS"),
        LISTING_WITHOUT_FILTER_SORT(34, "LISTING_WITHOUT_FILTER_SORT"),
        LIVE(35, "LIVE"),
        MYSCHEDULE_CARD(36, "MYSCHEDULE_CARD"),
        MY_DOWNLOADS(37, "MY_DOWNLOADS"),
        ONBOARDING_PROGESS(38, "ONBOARDING_PROGESS"),
        PAYMENT_CAROUSEL_CARDS(39, "PAYMENT_CAROUSEL_CARDS"),
        PURCHASE_COURSE_DESIGN_CARD(40, "PURCHASE_COURSE_DESIGN_CARD"),
        PURCHASE_COURSE_DESIGN_CARD_NEW(41, "PURCHASE_COURSE_DESIGN_CARD_NEW"),
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW(42, "RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW"),
        SAFETY_NET_CARD(43, "SAFETY_NET_CARD"),
        SHARE(44, "SHARE"),
        SHARE_APP_NEW(45, "SHARE_APP_NEW"),
        SHARE_APP_NEW_V2(46, "SHARE_APP_NEW_V2"),
        SIMPLE_CTA_HEADING(47, "SIMPLE_CTA_HEADING"),
        STAGGERED_TEXT(48, "STAGGERED_TEXT"),
        STATS(49, "STATS"),
        STATS_TILES_CARD(50, "STATS_TILES_CARD"),
        STATS_TILES_CARD_V2(51, "STATS_TILES_CARD_V2"),
        STATS_TILES_HORIZONTAL(52, "STATS_TILES_HORIZONTAL"),
        TEXT_LIST(53, "TEXT_LIST"),
        UPCOMING_LIVE_CLASSES(54, "UPCOMING_LIVE_CLASSES"),
        /**
         * WEBVIEW_V2 has no underscore between WEB and VIEW, unlike WEB_VIEW, so the two tags are
         * different strings and resolve to different entries.
         */
        WEBVIEW_V2(55, "WEBVIEW_V2"),
        WEB_VIEW(56, "WEB_VIEW"),
        /**
         * This is the fallback of getInstance. Its -1 lies outside the range of the real cards, so
         * a view type of -1 always means an unknown card. Because matching ignores case, the text
         * "invalid" also resolves here.
         */
        INVALID(-1, "INVALID");

        companion object {
            @JvmStatic
            fun getInstance(name: String?): DynamicCardType =
                values().firstOrNull { it.type.equals(name, ignoreCase = true) } ?: INVALID
        }
    }

    /** The kinds of test: taken online in the app, on paper, practice, or with written answers. */
    enum class TestType(val value: Int) { Online(1), Offline(2), Practice(3), Subjective(4), TESTBOOK(5) }

    /** Where an online test's content is hosted; the CMS-hosted ones run between a start and an end time. */
    enum class OnlineTestType(val value: Int) { APP(1), CLP_CMS(2), TB_CMS(3) }

    /** The tabs of a user's profile, by the tabName the backend sends. */
    enum class TabType(val value: String) {
        /**
         * Each value is its constant's name in upper case, so a tabName sent in another case does
         * not match by plain equality.
         */
        INFO("INFO"), BATCHES("BATCHES"), COURSES("COURSES"), PERFORMANCE("PERFORMANCE"),
        PAYMENTS("PAYMENTS"), ASSIGNMENTS("ASSIGNMENTS")
    }

    /** How a contact value of the profile is reached. */
    enum class ContactType(val value: String) { EMAIL("email"), MOBILE("mobile"), SMS("sms") }

    /** Where a help video shows: its type in the cached help videos. */
    enum class StoreVideoType(val value: String) {
        /**
         * Values are lower snake case while the names are upper case, so a cached type must be
         * compared with value; compared with name, it would never match.
         */
        NOTIFICATION_CENTER("notification_center"), STORE_BOTTOM("store_bottom"), STORE_CENTER("store_center"),
        HOME_BOTTOM("home_bottom"), HOME_CENTER("home_center")
    }

    /** The order a free resources list is sorted by: its sortBy value. */
    enum class SortType(val value: String) { CREATED_AT("createdAt"), NAME("name") }
}
