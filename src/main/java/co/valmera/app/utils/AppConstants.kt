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

    /**
     * Stored through AppPreferences.setSortOrder; type is the Int that is written.
     */
    enum class SortOrder(val type: Int) { MODE_LOGGED_OUT(0), MODE_LOGGED_IN(1) }

    /**
     * The kinds of user the app signs in.
     */
    enum class UserType(val value: Int) { STUDENT(1), PARENT(2), TUTOR(3), GUEST(4) }

    /**
     * How a batch meets: in a classroom or online.
     */
    enum class BatchType(val value: Int) { OFFLINE(1), ONLINE(2) }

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
     * The filter the enquiry list applies; the enquiry screens fill it in.
     */
    class EnquiryFilter
}
