/*
 * Keeps the app's settings, session identity and cached server data in two Android
 * SharedPreferences files, one opened with prefsName and one with globalPrefsName. Each setter
 * writes one typed value under a fixed key, and each getter reads it back with a fixed default.
 * clearSession empties only the first file, so anything written to globalPrefs survives it.
 * Objects and collections are stored as JSON text through one lazily built Gson instance, and many
 * later overrides are aliases that delegate to earlier methods, so both names share one key.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import extensions.isNotNullOrEmpty
import helpers.AppUtils
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Both files are opened once, when the object is built, and kept for its lifetime. A null String
 * passed to putString removes that key rather than storing null, so a string setter given null
 * makes its getter return the default again. Writes use apply, which updates the in-memory map at
 * once and writes to disk in the background, so a read straight after a write already sees the new
 * value.
 */
@Singleton
class AppPreferences2 @Inject constructor(
    context: Context,
    prefsName: String?,
    globalPrefsName: String?
) :
    AppPreferences {

    /**
     * Holds the per-session file. Every key written here, including tokens, user ids, cached JSON
     * and counters, is removed by clearSession.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * Holds the file that clearSession never touches. Values such as the session token, country
     * code, default language, org name, base URL and attachment download counts persist here
     * across a clear.
     */
    private val globalPrefs: SharedPreferences =
        context.getSharedPreferences(globalPrefsName, Context.MODE_PRIVATE)
    /**
     * Kotlin's lazy uses synchronized initialisation by default, so a single Gson is built on the
     * first JSON read or write, even if the first calls come from several threads at once.
     */
    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    /**
     * Each access returns the one Gson held by gsonLazy, and reading it for the first time is what
     * builds it.
     */
    val gson: Gson
        get() = gsonLazy.value

    /**
     * Stores a Float under PREF_KEY_TUTOR_TAX_AMOUNT, which is the same key getScale reads.
     */
    override fun setScale(scale: Float) {
        prefs.edit().putFloat(PREF_KEY_TUTOR_TAX_AMOUNT, scale).apply()
    }

    override fun getScale(): Float {
        // -1f comes back when nothing has been stored, including after clearSession, so callers
        // can tell that case apart from a stored 0f.
        return prefs.getFloat(PREF_KEY_TUTOR_TAX_AMOUNT, -1f)
    }

    /**
     * Stores the raw int as given, with no check against the YesNo values; getBatchesEnabled reads
     * it back.
     */
    override fun setBatchesEnabled(isBatchesEnabled: Int) {
        prefs.edit().putInt(PREF_KEY_IS_BATCHES_ENABLED, isBatchesEnabled).apply()
    }

    /**
     * clear() and apply() remove every key in prefs in one batch. Only prefs is cleared, so
     * globalPrefs values, and the keys setNamedInt and setIntPair create inside prefs, are treated
     * differently: the latter are cleared as well, because they live in prefs.
     */
    override fun clearSession() {
        prefs.edit().clear().apply()
    }

    /**
     * Kept in globalPrefs, so the SMS status stays in place after clearSession.
     */
    override fun setSendSmsEnabledStatus(isSendSmsEnabledStatus: Int) {
        globalPrefs.edit().putInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, isSendSmsEnabledStatus).apply()
    }

    override fun getSendSmsEnabledStatus(): Int {
        // -1 is returned when the status has never been set, which callers can distinguish from
        // any stored YesNo value.
        return globalPrefs.getInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, -1)
    }

    /**
     * Written to globalPrefs, so it survives clearSession; getPostFix reads the same key.
     */
    override fun setPostfix(postfix: Int) {
        globalPrefs.edit().putInt(PREF_KEY_IS_POSTFIX, postfix).apply()
    }

    override fun getPostFix(): Int {
        // An unset postfix reads as 0, not -1 as most ints here do.
        return globalPrefs.getInt(PREF_KEY_IS_POSTFIX, 0)
    }

    override fun getBatchesEnabled(): Int {
        // An unset key reads as YES, so batches count as enabled until a NO is stored. Most other
        // flags in this class default to NO or -1 instead.
        return prefs.getInt(
            PREF_KEY_IS_BATCHES_ENABLED,
            AppConstants.YesNo.YES.value
        )
    }

    override fun setSubAdmin(isSubAdmin: Int) {
        // Stores the raw int; getSubAdminStatus reads it back.
        prefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN, isSubAdmin).apply()
    }

    override fun getSubAdminStatus(): Int {
        // -1 means nothing has been stored, which lets callers tell an unset status from a stored
        // NO.
        return prefs.getInt(PREF_KEY_IS_SUB_ADMIN, -1)
    }

    override fun setDiySubAdmin(IsDiySubAdmin: Int) {
        // Stores the int under PREF_KEY_IS_DIY_SUB_ADMIN; getDiySubAdmin reads it and falls back
        // to NO.
        prefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN, IsDiySubAdmin).apply()
    }

    override fun setDiySubAdminPremiumStatus(IsDiySubAdminPremiumStatus: Int) {
        // Stores the premium status int under its own key, which is separate from the key
        // setDiySubAdmin writes.
        prefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS, IsDiySubAdminPremiumStatus)
            .apply()
    }

    override fun getDiySubAdmin(): Int {
        // An unset value reads as NO, unlike getSubAdminStatus, which returns -1.
        return prefs.getInt(PREF_KEY_IS_DIY_SUB_ADMIN, AppConstants.YesNo.NO.value)
    }

    override fun setSubAdminSettingsEnabled(isSubAdminSettingsEnabled: Int) {
        // Stores the int that getSubAdminSettingsEnabled reads.
        prefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, isSubAdminSettingsEnabled)
            .apply()
    }

    override fun getSubAdminSettingsEnabled(): Int {
        // Falls back to NO when unset or after clearSession.
        return prefs.getInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setDiy(isDiy: Int) {
        // Stores the DIY int, which is separate from the Boolean that setDiyOrg writes under
        // PREF_KEY_IS_DIY_ORG.
        prefs.edit().putInt(PREF_KEY_IS_DIY, isDiy).apply()
    }

    override fun getDiyStatus(): Int {
        // -1 signals that nothing has been stored.
        return prefs.getInt(PREF_KEY_IS_DIY, -1)
    }

    /**
     * Writes the same key as saveAccessToken. setAccessToken and setToken both delegate here, so
     * whichever of the four runs last decides what getAccessToken returns. Passing null removes
     * the token.
     */
    override fun saveAccessToken2(accessToken: String?) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply()
    }

    override fun saveAccessToken(accessToken: String?) {
        // Behaves exactly like saveAccessToken2, because both put the argument under
        // PREF_KEY_ACCESS_TOKEN.
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply()
    }

    override fun getAccessToken(): String? {
        // Returns null when no token is stored, after clearSession, or after a null was saved.
        // getToken delegates here.
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, null)
    }

    override fun getRefreshToken2(): String? {
        // Reads the same key as getRefreshToken, so the two always return the same value.
        return prefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    }

    /**
     * Reads the refresh-token key from prefs, the same key setRefreshToken writes, so this value is
     * wiped by clearSession.
     */
    override fun getRefreshToken(): String? {
        return prefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    }

    override fun saveSessionToken(sessionToken: String?) {
        // The session token goes to globalPrefs, so unlike the access and refresh tokens it is
        // still present after clearSession.
        globalPrefs.edit().putString(PREF_KEY_SESSION_TOKEN, sessionToken).apply()
    }

    override fun setAmsSessionId(amsSessionId: String?) {
        // Stored in globalPrefs, so it outlives clearSession. A null argument removes the key.
        globalPrefs.edit().putString(PREF_KEY_AMS_SESSION_ID, amsSessionId).apply()
    }

    override fun getAmsSessionId(): String? {
        // Returns null when unset.
        return globalPrefs.getString(PREF_KEY_AMS_SESSION_ID, null)
    }

    override fun getGuestId(): Int {
        // -1 when no guest id has been stored.
        return prefs.getInt(PREF_KEY_GUEST_ID, -1)
    }

    override fun setGuestId(guestId: Int) {
        // Writes the key getGuestId reads. It is kept in prefs, so clearSession resets it to -1.
        prefs.edit().putInt(PREF_KEY_GUEST_ID, guestId).apply()
    }

    override fun getCurrentUserId(): Int {
        // -1 means no current user id has been stored yet, or that it was cleared.
        return prefs.getInt(PREF_KEY_CURRENT_USER_ID, -1)
    }

    override fun setCurrentUserId(id: Int) {
        // Writes the user id into prefs, so it is removed by clearSession.
        prefs.edit().putInt(PREF_KEY_CURRENT_USER_ID, id).apply()
    }

    override fun getCurrentUserRenewalStatus(): Int {
        // Returns the stored renewal int, or -1 when unset.
        return prefs.getInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, -1)
    }

    override fun setCurrentUserRenewalStatus(renewalStatus: Int) {
        // Stores the renewal status int as given.
        prefs.edit().putInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, renewalStatus).apply()
    }

    override fun getCurrentStudentParents(): String? {
        // Returns the raw stored string as is; any structure inside it is parsed by callers, not
        // here.
        return prefs.getString(PREF_KEY_CURRENT_STUDENT_PARENTS, null)
    }

    override fun setCurrentStudentParents(parents: String?) {
        // Stores the parents text unchanged. Null removes the key, and the getter then returns
        // null.
        prefs.edit().putString(PREF_KEY_CURRENT_STUDENT_PARENTS, parents).apply()
    }

    override fun getCurrentParentViewingStudentId(): Int {
        // -1 when no student is being viewed.
        return prefs.getInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, -1)
    }

    override fun setCurrentParentViewingStudentId(id: Int) {
        // Writes the id that getCurrentParentViewingStudentId reads.
        prefs.edit().putInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, id).apply()
    }

    override fun getCurrentParentId(): Int {
        // getParentId delegates here, so both return the same stored id, or -1 when unset.
        return prefs.getInt(PREF_KEY_CURRENT_PARENT_ID, -1)
    }

    override fun setCurrentParentId(id: Int) {
        // setParentId delegates here.
        prefs.edit().putInt(PREF_KEY_CURRENT_PARENT_ID, id).apply()
    }

    override fun getCurrentParentChildren(): String? {
        // Raw stored text, or null when unset.
        return prefs.getString(PREF_KEY_CURRENT_PARENT_CHILDREN, null)
    }

    override fun setCurrentParentChildren(children: String?) {
        // Stores the children string unchanged. Null removes it.
        prefs.edit().putString(PREF_KEY_CURRENT_PARENT_CHILDREN, children).apply()
    }

    override fun setCurrentStudentId(studentId: Int) {
        // setStudentId delegates here, so both write PREF_KEY_CURRENT_STUDENT_ID.
        prefs.edit().putInt(PREF_KEY_CURRENT_STUDENT_ID, studentId).apply()
    }

    override fun getCurrentStudentId(): Int {
        // getStudentId delegates here. -1 is returned when unset.
        return prefs.getInt(PREF_KEY_CURRENT_STUDENT_ID, -1)
    }

    override fun getApplyEnabled(): Int {
        // Reads PREF_KEY_IS_STORE_ENABLED, the key setStoreEnabled writes and isStoreEnabled
        // compares with YES. This method returns the raw int and falls back to NO.
        return prefs.getInt(PREF_KEY_IS_STORE_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setGroupStudyEnabled(groupStudyEnabled: Int) {
        // The first apply is Kotlin's scope function that runs putInt on the Editor; the final
        // apply() is the Editor's write. That write returns Unit, which is what the return
        // statement hands back.
        return prefs.edit().apply {
            putInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, groupStudyEnabled)
        }.apply()
    }

    override fun getGroupStudyEnabled(): Int {
        // Falls back to NO when no group study flag is stored.
        return prefs.getInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setBatchFullPermission(isCourseFullPermission: Int) {
        // Writes PREF_KEY_IS_BATCH_FULL_PERMISSION, which is separate from
        // PREF_KEY_IS_COURSE_FULL_PERMISSION that setCourseFullPermission writes, despite the
        // parameter name.
        prefs.edit().putInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, isCourseFullPermission).apply()
    }

    override fun getBatchFullPermission(): Int {
        // An unset batch permission reads as NO.
        return prefs.getInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, AppConstants.YesNo.NO.value)
    }

    override fun setEnquiryEnabled(isEnquiryEnabled: Int) {
        // Stores the enquiry int that getEnquiryEnabled reads.
        prefs.edit().putInt(PREF_KEY_IS_ENQUIRY_ENABLED, isEnquiryEnabled).apply()
    }

    override fun getEnquiryEnabled(): Int {
        // Defaults to YES, so enquiries count as enabled until a value is stored.
        return prefs.getInt(PREF_KEY_IS_ENQUIRY_ENABLED, AppConstants.YesNo.YES.value)
    }

    override fun setStoreEnabled(isStoreEnabled: Int) {
        // Same scope-function-then-Editor.apply pattern as setGroupStudyEnabled. The key written
        // here is read by getApplyEnabled and isStoreEnabled.
        prefs.edit().apply {
            putInt(PREF_KEY_IS_STORE_ENABLED, isStoreEnabled)
        }.apply()
    }

    override fun setGoogleApiKey(googleApiKey: String?) {
        // TextUtils.isEmpty is true for both null and "", so those inputs leave any stored key in
        // place. Other string setters here remove the key on null instead.
        if (!TextUtils.isEmpty(googleApiKey)) {
            prefs.edit().putString(PREF_KEY_GOOGLE_API, googleApiKey).apply()
        }
    }

    override fun saveUtmModel(data: UtmModel?, str: String?) {
        // Both strings go into one editor and one apply, so the model and the source string are
        // written together. gson.toJson(null) yields the text "null", which getUtmModel later
        // parses back to null.
        prefs.edit().apply {
            putString(PREF_KEY_UTM_DATA, gson.toJson(data))
            putString(PREF_KEY_UTM_STR, str)
        }.apply();

    }

    override fun getUtmModel(): UtmModel? {
        // With nothing stored the default "" is parsed, and Gson returns null for empty input.
        // There is no try here, so stored text that is not valid JSON makes Gson throw.
        return gson.fromJson(prefs.getString(PREF_KEY_UTM_DATA, ""), UtmModel::class.java)
    }

    override fun getUtmStr(): String? {
        // Falls back to "". setUtmSource writes this same key, and getUtmSource wraps this getter.
        return prefs.getString(PREF_KEY_UTM_STR, "")
    }

    override fun setUtmDataSync(isSynced: Boolean) {
        // Stores whether the UTM data was synced; an unset flag reads as false.
        prefs.edit().putBoolean(PREF_KEY_UTM_DATA_SYNC, isSynced).apply()
    }

    override fun isUtmDataSynced(): Boolean {
        return prefs.getBoolean(PREF_KEY_UTM_DATA_SYNC, false)
    }

    override fun setUtmParamsSentOnSignup(isSent: Boolean) {
        // Records whether the UTM parameters were sent during signup.
        prefs.edit().putBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, isSent).apply()
    }

    override fun isUtmParamsSentOnSignup(): Boolean {
        // false until setUtmParamsSentOnSignup(true) runs, and again after clearSession.
        return prefs.getBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, false)
    }

    override fun setUserSignup(isUserSignup: Boolean) {
        // Stores the signup flag that isUserSignup reads.
        prefs.edit().putBoolean(PREF_KEY_IS_USER_SIGNUP, isUserSignup).apply()
    }

    override fun isUserSignup(): Boolean {
        // Reads false when unset.
        return prefs.getBoolean(PREF_KEY_IS_USER_SIGNUP, false)
    }

    override fun setUserType(type: Int) {
        // The int is written through the scope-function Editor pattern under
        // PREF_KEY_CURRENT_USER_TYPE.
        prefs.edit().apply {
            putInt(PREF_KEY_CURRENT_USER_TYPE, type)
        }.apply();
    }

    override fun getUserType(): Int {
        // -1 when no user type is stored.
        return prefs.getInt(PREF_KEY_CURRENT_USER_TYPE, -1)
    }

    override fun setHelpVideos(helpVideosList: ArrayList<HelpVideoData>?) {
        // A null or empty list is ignored, so an empty list can never replace a stored one.
        // Otherwise the list is stored as a JSON array.
        if (helpVideosList != null && helpVideosList.isNotEmpty())
            prefs.edit()
                .putString(PREF_KEY_HELP_VIDEOS, gson.toJson(helpVideosList)).apply();
    }

    override fun getHelpVideos(): ArrayList<HelpVideoData>? {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds HelpVideoData elements rather than plain maps.
        val type: Type = object : TypeToken<ArrayList<HelpVideoData>?>() {}.getType()
        // An unset key gives "", which Gson turns into null, so callers must handle a null list.
        return gson.fromJson(prefs.getString(PREF_KEY_HELP_VIDEOS, ""), type)
    }

    override fun setWatermarkActive(isWatermarkActive: Int) {
        // Stores the watermark int through the scope-function Editor pattern.
        prefs.edit().apply {
            putInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, isWatermarkActive)
        }.apply()
    }

    override fun getWatermarkActive(): Int {
        // -1 when no watermark state is stored.
        return prefs.getInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, -1)
    }

    override fun setCourseMaxCoupon(courseMaxCoupon: String?) {
        // Kept as text in globalPrefs, so it survives clearSession. Null removes it.
        globalPrefs.edit().putString(PREF_KEY_COURSE_MAX_COUPON, courseMaxCoupon).apply()
    }

    override fun getCourseMaxCoupon(): String? {
        // Returns null when unset.
        return globalPrefs.getString(PREF_KEY_COURSE_MAX_COUPON, null)
    }

    override fun setCountryCode(countryCode: String?) {
        // Written to globalPrefs; null removes the key, so the getter returns its default again.
        globalPrefs.edit().putString(PREF_KEY_COUNTRY_CODE, countryCode).apply()
    }

    override fun getCountryCode(): String? {
        // Falls back to "IN" when no country code is stored.
        return globalPrefs.getString(PREF_KEY_COUNTRY_CODE, "IN")
    }

    override fun setImgMarketing(imgMarketing: String?) {
        // Stored in globalPrefs as given.
        globalPrefs.edit().putString(PREF_KEY_IMG_MARKETING, imgMarketing).apply()
    }

    override fun getImgMarketing(): String? {
        // An empty string comes back when unset.
        return globalPrefs.getString(PREF_KEY_IMG_MARKETING, "")
    }

    override fun setFreeStudyMaterialCount(tutorId: Int) {
        // Stores the given int under PREF_KEY_FREE_STUDY_MATERIAL_COUNT, whatever the parameter is
        // named.
        prefs.edit().apply {
            putInt(PREF_KEY_FREE_STUDY_MATERIAL_COUNT, tutorId)
        }.apply()
    }

    override fun setWebStoreUrl(url: String?) {
        // Written to globalPrefs. setStoreUrl delegates here.
        globalPrefs.edit().apply {
            putString(PREF_KEY_WEB_STORE_URL, url)
        }.apply()
    }

    override fun getWebStoreUrl(): String? {
        // null when unset. getStoreUrl wraps this and turns null into "".
        return globalPrefs.getString(PREF_KEY_WEB_STORE_URL, null)
    }

    override fun getStudyMaterialState(): GetOverviewModel.States {
        // A new States object is built on every call.
        val state = GetOverviewModel.States()
        // The !! cannot fail while the key holds a String: getString returns the non-null default
        // "" when the key is absent, and putString with null removes the key rather than storing
        // null.
        state.key = prefs.getString(PREF_KEY_STATE_KEY, "")!!
        state.name = prefs.getString(PREF_KEY_STATE_NAME, "")!!
        return state
    }

    override fun saveTokenPair(key: String?, name: String?) {
        // Key and name go through two separate editors and two applies, so they are not written as
        // one batch. A null for either removes that key, and getStudyMaterialState then reads ""
        // for it.
        prefs.edit().apply {
            putString(PREF_KEY_STATE_KEY, key);
        }.apply()
        prefs.edit().apply {
            putString(PREF_KEY_STATE_NAME, name);
        }.apply()
    }

    override fun setCourseMultipleValidityEnabled(isCourseMultipleValidityEnabled: Int) {
        // Stores the multiple-validity int as given.
        prefs.edit().putInt(
            PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED,
            isCourseMultipleValidityEnabled
        )
            .apply()
    }

    override fun getCourseMultipleValidityEnabled(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, -1)
    }

    override fun getWebEngageLuid(): String? {
        // Returns "" when no value is stored in globalPrefs.
        return globalPrefs.getString(PREF_KEY_WEB_ENGAGE_LUID, "")
    }

    override fun setWebEngageLuid(webEngageId: String?) {
        // Stored in globalPrefs, so it survives clearSession. Null removes it.
        globalPrefs.edit().apply {
            putString(PREF_KEY_WEB_ENGAGE_LUID, webEngageId);
        }.apply()
    }

    override fun setVisitedLiveClassChats(isVisited: Boolean) {
        // Records whether the live class chats were visited.
        prefs.edit().putBoolean(PREF_VISITED_LIVE_CLASS_CHATS, isVisited).apply()
    }

    override fun hasVisitedLiveClassChats(): Boolean {
        // false until setVisitedLiveClassChats(true) runs.
        return prefs.getBoolean(PREF_VISITED_LIVE_CLASS_CHATS, false)
    }

    override fun getUserId(): Long? {
        // Reads a Long stored under PREF_KEY_ORG_CREATED_DATE_V2, defaulting to 0. getLong returns
        // a primitive, so despite the Long? type the result is never null.
        return prefs.getLong(PREF_KEY_ORG_CREATED_DATE_V2, 0)
    }

    override fun setUserId(userId: Long?) {
        // A null argument skips the write and keeps the previous value, unlike the string setters,
        // which remove the key on null.
        userId?.let {
            prefs.edit().putLong(PREF_KEY_ORG_CREATED_DATE_V2, it).apply();
        }
    }

    override fun isNotificationsSoundEnabled(): Boolean {
        // Defaults to true, so sound counts as on until false is stored.
        return prefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, true)
    }

    override fun setNotificationsSoundEnabled(enabled: Boolean) {
        // Stores the sound choice that isNotificationsSoundEnabled reads.
        prefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, enabled).apply()
    }

    override fun isNotificationsVibrateEnabled(): Boolean {
        // Also defaults to true when unset.
        return prefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, true)
    }

    override fun setNotificationsVibrate(enabled: Boolean) {
        // Stores the vibrate choice that isNotificationsVibrateEnabled reads.
        prefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, enabled).apply()
    }

    override fun setUserSettingsNotifications(userSettingsNotifications: Int) {
        // isNotificationEnabled compares this int with YES, and setNotificationEnabled writes
        // through here.
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, userSettingsNotifications).apply()
    }

    override fun getUserSettingsEmail(): Int {
        // -1 when no email setting is stored.
        return prefs.getInt(PREF_KEY_USER_SETTINGS_EMAIL, -1)
    }

    override fun setUserSettingsEmail(userSettingsEmail: Int) {
        // Stores the email setting int as given.
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_EMAIL, userSettingsEmail).apply()
    }

    override fun getUserSettingsSms(): Int {
        // -1 when no SMS setting is stored.
        return prefs.getInt(PREF_KEY_USER_SETTINGS_SMS, -1)
    }

    override fun setUserSettingsSms(userSettingsSms: Int) {
        // Stores the SMS setting int as given.
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_SMS, userSettingsSms).apply()
    }

    override fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?) {
        // Caches the whole model as JSON in prefs. A null model is stored as the text "null",
        // which getWelleNia later parses to null.
        prefs.edit().putString(PREF_CACHED_HOME_CARDS, gson.toJson(fetchCardsResponseModel)).apply()
    }

    override fun getWelleNia(): FetchCardsResponseModel? {
        // "" is the default, so an absent cache fails the isNotNullOrEmpty check and null is
        // returned without parsing.
        val json: String? = prefs.getString(PREF_CACHED_HOME_CARDS, "")
        // Any exception thrown while parsing is passed to AppUtils.logException and null is
        // returned. The stored text is left in place, so each later call parses and logs it again.
        return try {
            if (json.isNotNullOrEmpty()) {
                gson.fromJson(json, FetchCardsResponseModel::class.java)
            } else
                null
        } catch (e: Exception) {
            AppUtils.logException(e);
            null
        }
    }

    override fun setTooltipCount(count: Int) {
        // Stores the tooltip count as given.
        prefs.edit().putInt(PREF_KEY_TOOLTIP_COUNT, count).apply()
    }

    override fun getTooltipCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_TOOLTIP_COUNT, 0)
    }

    override fun setTooltipDate(date: String?) {
        // The date is stored as raw text; this class does no parsing or formatting.
        prefs.edit().putString(PREF_KEY_TOOLTIP_DATE, date).apply()
    }

    override fun getTooltipDate(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_TOOLTIP_DATE, null)
    }

    override fun getCanAssignLiveClass(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, -1)
    }

    override fun setCanAssignLiveClass(isCanAssignLiveClass: Int) {
        // Stores the int that getCanAssignLiveClass reads.
        prefs.edit().putInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, isCanAssignLiveClass).apply()
    }

    override fun setLastUsedEmailAddress(email: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, email).apply()
    }

    override fun getLastUsedEmailAddress(): String? {
        // Returns "" when unset, whereas getBackupUserEmail returns null.
        return prefs.getString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, "")
    }

    override fun setLastUsedMobileNumber(mobileNumber: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_LAST_USED_MOBILE_NUMBER, mobileNumber).apply()
    }

    override fun getLastUsedMobileNumber(): String? {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_LAST_USED_MOBILE_NUMBER, "")
    }

    override fun saveFlaggedValue(subscriberData: String?, isSubscriberData: Boolean) {
        // A null or empty string removes both the data and its flag, so isSubscriberData falls
        // back to its default of true.
        if (subscriberData.isNullOrEmpty()) {
            prefs.edit().remove(PREF_KEY_SUBSCRIBER_DATA).apply()
            prefs.edit().remove(PREF_KEY_IS_SUBSCRIBER_DATA).apply()
        } else {
            // In the non-empty branch, the data and its flag are written through two separate
            // editors and two applies, so they are not stored as one batch.
            prefs.edit().apply { putString(PREF_KEY_SUBSCRIBER_DATA, subscriberData) }.apply()
            prefs.edit().apply { putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriberData) }.apply()
        }
    }

    override fun setSubscriberDataFlag(isSubscriberData: Boolean) {
        // Changes only the flag, so after this call the flag can be set while
        // PREF_KEY_SUBSCRIBER_DATA is still absent, or the other way round.
        prefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriberData).apply()
    }

    override fun isSubscriberData(): Boolean {
        return prefs.getBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, true)
    }

    override fun getSubscriberData(): String {
        // The !! cannot fail while the key holds a String: absent keys return the "" default, and
        // saveFlaggedValue removes the key rather than storing null.
        return prefs.getString(PREF_KEY_SUBSCRIBER_DATA, "")!!
    }

    override fun setActiveSubscriber(isActiveSubscriber: Int) {
        // isSubscriptionActive compares this int with YES, and setSubscriptionActive writes
        // through here.
        prefs.edit().putInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, isActiveSubscriber).apply()
    }

    override fun setVoiceNoteFlag(shouldShowVoiceNoteOption: Int) {
        // Stores the voice note int as given.
        prefs.edit().putInt(PREF_KEY_VOICE_NOTE_FLAG, shouldShowVoiceNoteOption).apply()
    }

    override fun getAppVersion(): Int {
        // Reads the key written by setAppVersion, and defaults to 0.
        return prefs.getInt(PREF_KEY_APP_VERSION, 0)
    }

    override fun getXLoginOrgId(): Int {
        // Reads its own key, not the one setAppReviewerStatus writes, and returns -1 when unset.
        return globalPrefs.getInt(PREF_KEY_X_LOGIN_ORG_ID, -1)
    }

    override fun setAppReviewerStatus(isAppReviewer: Int) {
        // Writes PREF_KEY_IS_APP_REVIEWER into globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_APP_REVIEWER, isAppReviewer)
        }.apply()
    }

    override fun setWebStoreEnabled(webStoreEnabled: Int) {
        // Kept in globalPrefs, separate from PREF_KEY_IS_STORE_ENABLED in prefs, so clearing one
        // file leaves the other store flag alone.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_WEB_STORE_ENABLED, webStoreEnabled)
        }.apply()
    }

    override fun getWebStoreEnabled(): Int {
        // -1 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_WEB_STORE_ENABLED, -1)
    }

    override fun setNewStoreUi(newStoreUi: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_NEW_STORE_UI, newStoreUi)
        }.apply()
    }

    override fun isNewStoreUi(): Int {
        // Despite the "is" prefix, this returns the raw int, and -1 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_NEW_STORE_UI, -1)
    }

    override fun setNewLiveServiceEnabled(newLiveServiceEnabled: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, newLiveServiceEnabled)
        }.apply()
    }

    override fun getNewLiveServiceEnabled(): Int {
        // -1 when unset.
        return globalPrefs.getInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, -1)
    }

    override fun getAllowExceedingCapabilitiesExo(): Int {
        // Read from globalPrefs; -1 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, -1)
    }

    override fun setAllowExceedingCapabilitiesExo(isAllowExceedingCapabilitiesExo: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, isAllowExceedingCapabilitiesExo)
        }.apply()
    }

    override fun setOrgColor(color: String?) {
        // setOrgThemeColor delegates here, so both write this key in globalPrefs.
        globalPrefs.edit().putString(PREF_KEY_ORG_COLOR, color).apply()
    }

    override fun getOrgColor(): String? {
        // Returns "" when unset. getOrgThemeColor wraps this and turns null into "".
        return globalPrefs.getString(PREF_KEY_ORG_COLOR, "")
    }

    override fun setRestrictScreenCast(isRestrictScreenCast: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_RESTRICT_SCREEN_CAST, isRestrictScreenCast)
        }.apply()
    }

    override fun getRestrictScreenCast(): Int {
        // An unset value reads as 0, not -1.
        return globalPrefs.getInt(PREF_KEY_RESTRICT_SCREEN_CAST, 0)
    }

    override fun getFreeStudyMaterialPermission(): Int {
        // An unset permission reads as NO.
        return prefs.getInt(
            PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION,
            AppConstants.YesNo.NO.value
        )
    }

    override fun setFreeStudyMaterialPermission(isFreeStudyMaterialPermission: Int) {
        // Stores the free study material permission int as given.
        prefs.edit().putInt(PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION, isFreeStudyMaterialPermission).apply()
    }

    override fun getCourseFullPermission(): Int {
        // Falls back to NO when unset.
        return prefs.getInt(
            PREF_KEY_IS_COURSE_FULL_PERMISSION,
            AppConstants.YesNo.NO.value
        )
    }

    override fun setCourseFullPermission(isCourseFullPermission: Int) {
        // Writes the course key, which is separate from the batch key setBatchFullPermission
        // writes.
        prefs.edit().putInt(PREF_KEY_IS_COURSE_FULL_PERMISSION, isCourseFullPermission).apply()
    }

    override fun getUserPermissionAccepted(): Boolean {
        // false until a value is stored.
        return prefs.getBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, false)
    }

    override fun setUserPermissionAccepted(userPermissionAccepted: Boolean) {
        // Stores whether the user accepted the permission.
        prefs.edit().putBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, userPermissionAccepted).apply()
    }

    override fun getDefaultLanguage(): String? {
        // Falls back to "en". getLanguageCode wraps this and turns null into "".
        return globalPrefs.getString(PREF_KEY_DEFAULT_lANGUAGE, "en")
    }

    override fun setDefaultLanguage(defaultLanguage: String?) {
        // setLanguageCode delegates here. The value lives in globalPrefs, so it survives
        // clearSession.
        globalPrefs.edit().putString(PREF_KEY_DEFAULT_lANGUAGE, defaultLanguage).apply()
    }

    override fun setAppIcon(icon: String?) {
        // Stored in globalPrefs.
        globalPrefs.edit().putString(PREF_KEY_APP_ICON, icon).apply()
    }

    override fun getAppIcon(): String? {
        // Returns "" when unset.
        return globalPrefs.getString(PREF_KEY_APP_ICON, "");
    }

    override fun getInternationalFormat(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_INTERNATIONAL_FORMAT, 0)
    }

    override fun setInternationalFormat(internationalFormat: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().putInt(PREF_KEY_INTERNATIONAL_FORMAT, internationalFormat).apply()
    }

    override fun setDefaultSelectedState(defaultSelectedState: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_DEFAULT_SELECTED_STATE, defaultSelectedState).apply()
    }

    override fun getDefaultSelectedStateValue(): String? {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_DEFAULT_SELECTED_STATE, "")
    }

    override fun setTimestamp(startTimestamp: Long) {
        // Writes the Long that getTimestamp reads, replacing its default.
        prefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_DAYS, startTimestamp).apply()
    }

    override fun getTimestamp(): Long {
        // Defaults to one day in milliseconds
        return prefs.getLong(PREF_KEY_OFFLINE_DELETION_DAYS, 86400000L)
    }

    override fun setLastSyncTime(lastSyncTime: Long) {
        // Stores the Long under PREF_KEY_OFFLINE_DELETION_START_TIME.
        prefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_START_TIME, lastSyncTime).apply()
    }

    override fun getLastSyncTime(): Long {
        // -1 when unset, which lets callers detect that no start time was ever recorded.
        return prefs.getLong(PREF_KEY_OFFLINE_DELETION_START_TIME, -1)
    }

    override fun setOfflineDeletionOnLogout(offlineDeletionOnLogout: Int) {
        // Stores the int as given.
        prefs.edit().putInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, offlineDeletionOnLogout).apply()
    }

    override fun getOfflineDeletionOnLogout(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, -1)
    }

    override fun setDiyOrg(isDiyOrg: Boolean) {
        // A Boolean, separate from the int that setDiy writes.
        prefs.edit().putBoolean(PREF_KEY_IS_DIY_ORG, isDiyOrg).apply()
    }

    override fun isDiyOrg(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_IS_DIY_ORG, false)
    }

    override fun setCurrentUserBio(bio: String?) {
        // Null removes the bio.
        prefs.edit().apply {
            putString(PREF_KEY_CURRENT_USER_BIO, bio)
        }.apply()
    }

    override fun getCurrentUserBio(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_CURRENT_USER_BIO, null)
    }

    override fun setCaretakerTutorId(tutorId: Int) {
        // Stores the caretaker tutor id under CARETAKER_TUTOR_ID.
        prefs.edit().putInt(CARETAKER_TUTOR_ID, tutorId).apply()
    }

    override fun getCaretakerTutorId(): Int {
        // -1 when unset.
        return prefs.getInt(CARETAKER_TUTOR_ID, -1)
    }

    override fun setEnquiryCaretakerTutorId(tutorId: Int) {
        // Uses its own key, separate from CARETAKER_TUTOR_ID.
        prefs.edit().putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId).apply()
    }

    override fun getEnquiryCaretakerTutorId(): Int {
        // -1 when unset.
        return prefs.getInt(ENQUIRY_CARETAKER_TUTOR_ID, -1)
    }

    override fun setAttestationData(value: String?) {
        // Stored as raw text in prefs; null removes it.
        prefs.edit().putString(ATTESTATION_DATA, value).apply()
    }

    override fun getAttestationData(): String? {
        // null when unset.
        return prefs.getString(ATTESTATION_DATA, null)
    }

    override fun setOrgSettings(orgDetails: OrgSettingsResponse?) {
        // Caches the org settings as JSON. A null argument stores the text "null", which
        // getOrgSettings parses back to null.
        prefs.edit().putString(
            CACHED_ORG_DETAILS,
            gson.toJson(orgDetails)
        ).apply()
    }

    override fun getOrgSettings(): OrgSettingsResponse? {
        // An absent cache gives "", so the isNotNullOrEmpty check fails and null is returned.
        val stringResponse = prefs.getString(CACHED_ORG_DETAILS, "")
        // As in getWelleNia, a parse failure is logged through AppUtils.logException and turned
        // into null, and the cached text stays stored.
        return try {
            if (stringResponse.isNotNullOrEmpty())
                gson.fromJson(stringResponse, OrgSettingsResponse::class.java)
            else
                null
        } catch (e: Exception) {
            AppUtils.logException(e)
            null
        }

    }

    override fun setAppDateFormat(appDateFormat: String?) {
        // Stored in globalPrefs.
        globalPrefs.edit().putString(PREF_KEY_APP_DATE_FORMAT, appDateFormat).apply()
    }

    override fun getAppDateFormat(): String? {
        // Falls back to the pattern "dd MMM yyyy" when unset.
        return globalPrefs.getString(PREF_KEY_APP_DATE_FORMAT, "dd MMM yyyy")
    }

    override fun setCurrencySymbol(currencySymbol: String?) {
        // Stored in globalPrefs.
        globalPrefs.edit().putString(PREF_KEY_CURRENCY_SYMBOL, currencySymbol).apply()
    }

    override fun getCurrencySymbolValue(): String? {
        // Returns "" when unset. getCurrencySymbol wraps this and turns null into "".
        return globalPrefs.getString(PREF_KEY_CURRENCY_SYMBOL, "")
    }

    override fun isOnboardingDone(): Boolean {
        // Reads the key written by setOnboardingDone, and defaults to false when unset.
        return prefs.getBoolean(PREF_KEY_ONBOARDING_DONE, false)
    }

    override fun setPipEnabled(enable: Boolean) {
        // Stores the Boolean under PREF_KEY_PIP.
        prefs.edit().putBoolean(PREF_KEY_PIP, enable).apply()
    }

    override fun setOrgName(orgName: String?) {
        // Written to globalPrefs, the same file getOrgName reads.
        globalPrefs.edit().putString(PREF_KEY_ORG_NAME, orgName).apply()
    }

    override fun setCurrentFacebookAppId(facebookAppId: String?) {
        // Stored in prefs, so clearSession removes it.
        prefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_APP_ID, facebookAppId).apply()
    }

    override fun setFacebookClientToken(facebookClientToken: String?) {
        // Stored in prefs, so clearSession removes it.
        prefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN, facebookClientToken).apply()
    }

    override fun setCurrentTutorId(currentTutorId: Int) {
        // setTutorId delegates here.
        prefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_ID, currentTutorId).apply()
    }

    override fun getCurrentTutorId(): Int {
        // getTutorId delegates here. -1 when unset.
        return prefs.getInt(PREF_KEY_CURRENT_TUTOR_ID, -1)
    }

    override fun setCurrentUserEmail(currentUserEmail: String?) {
        // setUserEmail delegates here.
        prefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, currentUserEmail).apply()
    }

    override fun getCurrentUserEmail(): String? {
        // null when unset. getUserEmail turns null into "".
        return prefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null)
    }

    override fun setCurrentUserImgUrl(currentUserImgUrl: String?) {
        // setUserImageUrl delegates here.
        prefs.edit().putString(PREF_KEY_CURRENT_USER_IMG_URL, currentUserImgUrl).apply()
    }

    override fun getCurrentUserImgUrl(): String? {
        // null when unset. getUserImageUrl turns null into "".
        return prefs.getString(PREF_KEY_CURRENT_USER_IMG_URL, null)
    }

    override fun setCurrentUserName(currentUserName: String?) {
        // setUserName delegates here.
        prefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, currentUserName).apply()
    }

    override fun getCurrentUserName(): String? {
        // null when unset. getUserName turns null into "".
        return prefs.getString(PREF_KEY_CURRENT_USER_NAME, null)
    }

    override fun setCurrentUserDob(currentUserDob: String?) {
        // The date of birth is stored as raw text.
        prefs.edit().putString(PREF_KEY_CURRENT_USER_DOB, currentUserDob).apply()
    }

    override fun getCurrentUserDob(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_CURRENT_USER_DOB, null)
    }

    override fun setCurrentUserMobile(currentUserMobile: String?) {
        // setUserMobile delegates here, and null removes the key.
        prefs.edit().putString(PREF_KEY_CURRENT_USER_MOBILE, currentUserMobile).apply()
    }

    override fun getCurrentUserMobile(): String? {
        // null when unset. getUserMobile turns null into "".
        return prefs.getString(PREF_KEY_CURRENT_USER_MOBILE, null)
    }

    override fun setCurrentTutorPremiumStatus(tutorPremiumStatus: Int) {
        // setPremiumStatus delegates here.
        prefs.edit()
            .putInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, tutorPremiumStatus).apply()
    }

    override fun getCurrentTutorPremiumStatus(): Int {
        // getPremiumStatus delegates here. -1 when unset.
        return prefs.getInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, -1)
    }

    override fun setCurrentTutorPremiumType(tutorPremiumType: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, tutorPremiumType).apply()
    }

    override fun getCurrentTutorPremiumType(): String? {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, "")
    }

    /**
     * Works on PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY. prefs.all is a snapshot of every entry, and
     * it is used to check the stored type before getLong. For example, a stored String such as
     * "123" is removed and 0 is returned, a stored 123L returns 123, and an absent key returns 0.
     * The result is never null.
     */
    override fun getOrgIdLong(): Long? {
        var orgIdLong: Long = 0

        // A value stored as a String cannot be read as a Long, so it is dropped
        if (prefs.all[PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY] is String) {
            prefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
        } else {
            orgIdLong = prefs.getLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, 0)
        }
        return orgIdLong
    }

    /**
     * The remove and the put use two separate editors. A null argument throws at !! after the
     * removal has already been applied, so the key ends up absent and getOrgIdLong returns 0.
     */
    override fun setOrgIdLong(expiryTime: Long?) {
        prefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
        prefs.edit().putLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, expiryTime!!).apply()
    }

    override fun setCurrentTutorUpgradeToPro(currentTutorUpgradeToPro: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, currentTutorUpgradeToPro)
            .apply()
    }

    override fun getCurrentTutorUpgradeToPro(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, null)
    }

    override fun getOfflineDownloadPrevUserId(): Int {
        // Kept in globalPrefs, so it survives clearSession, unlike the current user id kept in
        // prefs.
        return globalPrefs.getInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, -1)
    }

    override fun setOfflineDownloadPrevUserId(userId: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().putInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, userId).apply()
    }

    override fun saveCredentials(name: String?, email: String?, number: String?) {
        // Name, email and number are written through three separate editors, so they are not one
        // batch. A null for any of them removes that key. All three live in prefs, so clearSession
        // removes them too.
        prefs.edit().apply {
            putString(PREF_KEY_BACKUP_CURRENT_USER_NAME, name)
        }.apply()
        prefs.edit().apply {
            putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, email)
        }.apply()
        prefs.edit().apply {
            putString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, number)
        }.apply()
    }

    override fun getBackupUserName(): String? {
        // null when unset, whereas getLastUsedEmailAddress and getLastUsedMobileNumber default to
        // "".
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_NAME, null)
    }

    override fun getBackupUserEmail(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, null)
    }

    override fun getBackupUserNumber(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, null)
    }

    override fun setOrgDrawerData(drawerData: String?) {
        // The drawer data is stored as raw text.
        prefs.edit().apply { putString(PREF_KEY_ORG_DRAWER_DATA_V2, drawerData) }.apply()
    }

    override fun getOrgDrawerData(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_ORG_DRAWER_DATA_V2, null)
    }

    override fun setRemovedGuestToken(token: String?) {
        // Null removes the key.
        prefs.edit().apply { putString(PREF_KEY_REMOVED_GUEST_TOKEN, token) }.apply()
    }

    override fun getRemovedGuestToken(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_REMOVED_GUEST_TOKEN, null)
    }

    override fun setNewNotiCount(count: Int) {
        // setUnreadNotificationCount delegates here. This key is separate from
        // PREF_KEY_NOTIFICATION_COUNT, which setNotificationCount writes.
        prefs.edit().putInt(PREF_KEY_NEW_NOTI_COUNT, count).apply()
    }

    override fun getNewNotiCount(): Int {
        // getUnreadNotificationCount delegates here. 0 when unset.
        return prefs.getInt(PREF_KEY_NEW_NOTI_COUNT, 0)
    }

    override fun setGuestNotifEnabled(notifEnabled: Int) {
        // Stores the guest notification int as given.
        prefs.edit().apply { putInt(PREF_KEY_GUEST_NOTIF_ENABLED, notifEnabled) }.apply()
    }

    override fun getGuestNotifEnabled(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_GUEST_NOTIF_ENABLED, -1)
    }

    override fun setGenericShare(genericShare: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply { putInt(PREF_KEY_IS_GENERIC_SHARE, genericShare) }.apply()
    }

    override fun getGenericShare(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_GENERIC_SHARE, 0)
    }

    override fun setSignedUpCount(count: Int) {
        // Stores the signed-up count under PREF_KEY_SIGNED_UP_COUNT.
        prefs.edit().apply { putInt(PREF_KEY_SIGNED_UP_COUNT, count) }.apply()
    }

    override fun setUpdateSubscriberLoading(state: Boolean) {
        // Stores the loading state that isUpdateSubscriberLoading reads.
        prefs.edit().apply { putBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, state) }.apply()
    }

    override fun isUpdateSubscriberLoading(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, false)
    }

    override fun setGuestTotalOrgStudents(guestTotalOrgStudents: String?) {
        // Stored as text, not as an int.
        prefs.edit().apply {
            putString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, guestTotalOrgStudents)
        }.apply()
    }

    override fun getGuestTotalOrgStudents(): String? {
        // null when unset.
        return prefs.getString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, null)
    }

    override fun setIntPair(key: Int, value: Int) {
        // The int key becomes its decimal text. For example, setIntPair(42, 3) stores "42" → 3 in
        // prefs, and clearSession removes it.
        prefs.edit().apply {
            putInt(key.toString(), value)
        }.apply()
    }

    override fun getIntByIndex(key: Int): Int {
        // Reads the same decimal-text key; getIntByIndex(42) returns 3 after the call above, and 0
        // when unset.
        return prefs.getInt(key.toString(), 0)
    }

    /** How often the attachment named [attachmentName] was downloaded on this device. */
    override fun getAttachmentDownloadCount(attachmentName: String): Int {
        return globalPrefs.getInt("download_count_$attachmentName", 0)
    }

    /**
     * The key is "download_count_" followed by the name, so "notes.pdf" becomes
     * "download_count_notes.pdf" in globalPrefs. The count is stored as given; increasing it is
     * the caller's read-then-write.
     */
    override fun setAttachmentDownloadCount(attachmentName: String, count: Int) {
        globalPrefs.edit().putInt("download_count_$attachmentName", count).apply()
    }

    override fun setYourScheduleHashMap(yourScheduleHashMap: String?) {
        // Stored as raw text in globalPrefs.
        globalPrefs.edit().apply {
            putString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, yourScheduleHashMap)
        }.apply()
    }

    override fun getYourScheduleHashMap(): String? {
        // Returns "" when unset.
        return globalPrefs.getString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, "")
    }

    override fun setNamedInt(videoId: String, value: Int) {
        // The string is used directly as a prefs key and shares that namespace with every PREF_KEY
        // constant. If it matches a key that holds another type, getStoredIntByKey throws
        // ClassCastException.
        prefs.edit().apply {
            putInt(videoId, value)
        }.apply()
    }

    override fun getStoredIntByKey(videoId: String): Int {
        // 0 when the key is absent.
        return prefs.getInt(videoId, 0)
    }

    override fun setAppUsageStartDate(appUsageStartDate: String?) {
        // Stored as raw text.
        prefs.edit().apply {
            putString(PREF_KEY_APP_USAGE_START_DATE, appUsageStartDate)
        }.apply()
    }

    override fun setLastSelectedQuality(quality: String?) {
        // Null removes the key.
        prefs.edit().apply {
            putString(PREF_LAST_SELECTED_QUALITY, quality)
        }.apply()
    }

    override fun getLastSelectedQuality(): String? {
        // Returns "" when unset. This string is separate from the int getVideoQuality and
        // getDownloadQuality return.
        return prefs.getString(PREF_LAST_SELECTED_QUALITY, "")
    }

    override fun setPurchaseCanceledCourseId(courseId: Int) {
        // Stored in globalPrefs, so it survives clearSession.
        globalPrefs.edit().putInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, courseId).apply()
    }

    override fun getPurchaseCanceledCourseId(): Int {
        // -1 when unset.
        return globalPrefs.getInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, -1)
    }

    override fun setHandRaise(handRaise: Boolean) {
        // Stores the hand raise Boolean.
        prefs.edit().putBoolean(PREF_KEY_HAND_RAISE, handRaise).apply()
    }

    override fun isHandRaise(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_HAND_RAISE, false)
    }

    override fun setHandRaiseNotification(handRaise: Boolean) {
        // Uses a key separate from PREF_KEY_HAND_RAISE.
        prefs.edit().putBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, handRaise).apply()
    }

    override fun isHandRaiseNotification(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, false)
    }


    override fun setYoutubeHtmlScript(script: String?) {
        // The script text is stored as given.
        prefs.edit().putString(PREF_KEY_YOUTUBE_HTML_SCRIPT, script).apply()
    }

    override fun getYoutubeHtmlScript(): String? {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_YOUTUBE_HTML_SCRIPT, "")
    }

    override fun setFeatureFlags(appPermissionStatus: Map<String, Boolean?>?) {
        // A null map is ignored, so the previous flags stay stored. Otherwise the map is written
        // to globalPrefs as a JSON object.
        if (appPermissionStatus != null) {
            globalPrefs.edit()
                .apply { putString(PREF_KEY_APP_PERMISSIONS_STATUS, gson.toJson(appPermissionStatus)) }
                .apply()
        }
    }

    override fun getFeatureFlags(): Map<String, Boolean>? {
        // The TypeToken keeps the Map<String, Boolean> type for Gson.
        val type: Type = object : TypeToken<Map<String, Boolean>?>() {}.getType()
        // An unset key gives "", which parses to null, so callers receive null rather than an
        // empty map.
        return gson.fromJson(
            globalPrefs.getString(PREF_KEY_APP_PERMISSIONS_STATUS, ""),
            type
        )
    }

    override fun setLanguageMap(data: Map<Long, String>) {
        // Stored under PREF_KEY_ROADBLOCK_DATA_MAP in globalPrefs. JSON object names are text, so
        // Long keys are written as strings; for example, mapOf(3L to "x") becomes {"3":"x"}.
        globalPrefs.edit()
            .apply { putString(PREF_KEY_ROADBLOCK_DATA_MAP, gson.toJson(data)) }
            .apply()
    }

    override fun getLanguageMap(): Map<Long, String> {
        // The HashMap<Long, String> TypeToken lets Gson parse the text keys back into Long values.
        val type: Type = object : TypeToken<HashMap<Long, String>?>() {}.getType()
        val sData = globalPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, "")
        // Unlike getFeatureFlags, a missing or empty value returns an empty HashMap instead of
        // null.
        return if (sData == null || sData.isEmpty()) {
            HashMap()
        } else {
            // The key is read a second time here and parsed. Both reads see the same stored value
            // unless another thread writes in between.
            gson.fromJson(
                globalPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, ""),
                type
            )
        }
    }

    override fun getNewLoaderFlag(): Int {
        // -1 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_NEW_LOADER, -1)
    }

    override fun setNewLoader(isNewLoaderFlag: Int) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_NEW_LOADER, isNewLoaderFlag)
        }.apply()
    }

    override fun setNotificationFlag(isNewNotificationFlag: Int) {
        // Stores the notification flag int as given.
        prefs.edit().putInt(PREF_KEY_NOTIFICATION_FLAG, isNewNotificationFlag).apply()
    }

    override fun getNotificationFlag(): Int {
        // Falls back to NO when unset.
        return prefs.getInt(PREF_KEY_NOTIFICATION_FLAG, AppConstants.YesNo.NO.value)
    }

    override fun setAppTimeFormat(appTimeFormat: String?) {
        // Stored in globalPrefs.
        globalPrefs.edit().apply {
            putString(PREF_KEY_APP_TIME_FORMAT, appTimeFormat)
        }.apply()
    }

    override fun getAppTimeFormat(): String? {
        // Falls back to the pattern "hh:mm aa" when unset.
        return globalPrefs.getString(PREF_KEY_APP_TIME_FORMAT, "hh:mm aa")
    }

    override fun setSelectedIds(selectedDialogIds: HashSet<String>?) {
        // A null or empty set is ignored, so the stored ids can only be replaced by a non-empty
        // set. Gson writes the set as a JSON array.
        if (selectedDialogIds != null && !selectedDialogIds.isEmpty())
            prefs.edit()
                .putString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, gson.toJson(selectedDialogIds)).apply();
    }

    override fun getSelectedIds(): HashSet<String>? {
        // The TypeToken rebuilds a HashSet<String>, so any duplicate ids in the stored array
        // collapse into one entry.
        val type: Type = object : TypeToken<HashSet<String>?>() {}.getType()
        // Returns null when nothing is stored.
        return gson.fromJson(prefs.getString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, ""), type)
    }

    override fun setPlatformId(platformId: Int) {
        // Stores the int under PREF_KEY_WEB_SOCKET_ENABLE.
        prefs.edit().putInt(PREF_KEY_WEB_SOCKET_ENABLE, platformId).apply()
    }

    override fun getPlatformId(): Int {
        // Reads the same key, falling back to YES.
        return prefs.getInt(PREF_KEY_WEB_SOCKET_ENABLE, AppConstants.YesNo.YES.value)
    }

    override fun setTokenExpiryTime(tokenExpiryTime: String?) {
        // The expiry time is stored as text, not as a Long.
        prefs.edit().putString(PREF_KEY_TOKEN_EXPIRY_TIME, tokenExpiryTime).apply()
    }

    override fun setUserCreatedDate(startDate: String?) {
        // Stored as raw text.
        prefs.edit().apply {
            putString(PREF_KEY_USER_CREATED_DATE, startDate)
        }.apply()
    }

    override fun setSortOrder(mode: AppConstants.SortOrder) {
        // Only mode.type is stored, not the enum itself.
        prefs.edit().apply {
            putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.type)
        }.apply()
    }

    override fun getSortOrder(): Int {
        // Returns the raw int, falling back to MODE_LOGGED_OUT.type, so callers map it back to a
        // SortOrder themselves.
        return prefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE, AppConstants.SortOrder.MODE_LOGGED_OUT.type)
    }

    override fun setFcmDeviceId(fcmDeviceId: String?) {
        // setFcmToken delegates here.
        prefs.edit().apply {
            putString(PREF_KEY_FCM_DEVICE_ID, fcmDeviceId)
        }.apply()
    }

    override fun getFcmDeviceId(): String? {
        // null when unset. getFcmToken turns null into "".
        return prefs.getString(PREF_KEY_FCM_DEVICE_ID, null)
    }

    override fun setShowInfoHint(show: Boolean) {
        // Stores the hint flag that shouldShowInfoHint reads.
        prefs.edit().apply {
            putBoolean(PREF_KEY_TO_SHOW_INFO_HINT, show)
        }.apply()
    }

    override fun shouldShowInfoHint(): Boolean {
        // Defaults to true, so the hint shows until false is stored.
        return prefs.getBoolean(PREF_KEY_TO_SHOW_INFO_HINT, true)
    }

    override fun setContactUsDeeplink(deeplink: String?) {
        // commit writes to disk on the calling thread before returning. Its Boolean result, which
        // tells whether the write succeeded, is discarded here.
        globalPrefs.edit().apply {
            putString(PREF_KEY_CONTACT_US_DEEPLINK, deeplink)
        }.commit()
    }

    override fun getContactUsDeeplink(): String? {
        // null when unset.
        return globalPrefs.getString(PREF_KEY_CONTACT_US_DEEPLINK, null)
    }

    /**
     * Delegates to saveAccessToken2, so it writes PREF_KEY_ACCESS_TOKEN.
     */
    override fun setAccessToken(value: String) = saveAccessToken2(value)

    override fun setOrgId(value: Int) {
        // Stores the org id int as given.
        prefs.edit().putInt(PREF_KEY_ORG_ID, value).apply()
    }

    override fun getOrgId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_ORG_ID, -1)
    }

    override fun setRefreshToken(value: String?) {
        // Null removes the refresh token.
        prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, value).apply()
    }

    override fun setFirstLaunch(value: Boolean) {
        // Stores the first-launch flag that isFirstLaunch reads.
        prefs.edit().putBoolean(PREF_KEY_FIRST_LAUNCH, value).apply()
    }

    override fun isFirstLaunch(): Boolean {
        // Defaults to false, so a fresh install reads false until true is stored.
        return prefs.getBoolean(PREF_KEY_FIRST_LAUNCH, false)
    }

    /**
     * Each of these four setters forwards to its setCurrentUser counterpart, so both names share
     * one key.
     */
    override fun setUserName(value: String) = setCurrentUserName(value)

    override fun setUserEmail(value: String) = setCurrentUserEmail(value)

    override fun setUserMobile(value: String?) = setCurrentUserMobile(value)

    override fun setUserImageUrl(value: String) = setCurrentUserImgUrl(value)

    override fun setOrgCode(value: String) {
        // Stores the org code string as given.
        prefs.edit().putString(PREF_KEY_ORG_CODE, value).apply()
    }

    override fun getOrgCode(): String {
        // The elvis only satisfies the non-null return type; a missing key already yields the ""
        // default.
        return prefs.getString(PREF_KEY_ORG_CODE, "") ?: ""
    }

    override fun setOrgLogoUrl(value: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_ORG_LOGO_URL, value).apply()
    }

    override fun getOrgLogoUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_ORG_LOGO_URL, "") ?: ""
    }

    /**
     * Returns true only when the stored int equals YES. The -1 fallback applies when nothing is
     * stored.
     */
    override fun isNotificationEnabled(): Boolean {
        // Reads the key written by setUserSettingsNotifications.
        return prefs.getInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, -1) == AppConstants.YesNo.YES.value
    }

    override fun setBatchCount(value: Int) {
        // Stores the batch count as given.
        prefs.edit().putInt(PREF_KEY_BATCH_COUNT, value).apply()
    }

    override fun getBatchCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_BATCH_COUNT, 0)
    }

    /**
     * Turns a missing name into "".
     */
    override fun getUserName(): String = getCurrentUserName() ?: ""

    /**
     * Maps true to YES and false to NO, so isNotificationEnabled returns the same Boolean
     * afterwards.
     */
    override fun setNotificationEnabled(value: Boolean) =
        setUserSettingsNotifications(if (value) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value)

    override fun setStudentId(value: Int) = setCurrentStudentId(value)

    override fun setDeviceId(value: String) {
        // Stores the device id string as given.
        prefs.edit().putString(PREF_KEY_DEVICE_ID, value).apply()
    }

    override fun getDeviceId(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_DEVICE_ID, "") ?: ""
    }

    /**
     * Same value as getCurrentStudentId.
     */
    override fun getStudentId(): Int = getCurrentStudentId()

    /**
     * Forwards to setFcmDeviceId.
     */
    override fun setFcmToken(value: String) = setFcmDeviceId(value)

    /**
     * Forwards to setCurrentParentId.
     */
    override fun setParentId(value: Int) = setCurrentParentId(value)

    /**
     * Writes the language code into globalPrefs through setDefaultLanguage.
     */
    override fun setLanguageCode(value: String) = setDefaultLanguage(value)

    override fun setAppLink(value: String?) {
        // Null removes the key.
        prefs.edit().putString(PREF_KEY_APP_LINK, value).apply()
    }

    override fun getAppLink(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_APP_LINK, "") ?: ""
    }

    /**
     * Forwards to setCurrentTutorId.
     */
    override fun setTutorId(value: Int) = setCurrentTutorId(value)

    override fun setDarkModeEnabled(value: Boolean) {
        // Stores the dark mode Boolean.
        prefs.edit().putBoolean(PREF_KEY_DARK_MODE_ENABLED, value).apply()
    }

    override fun isDarkModeEnabled(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_DARK_MODE_ENABLED, false)
    }

    override fun setReferralCode(value: String) {
        // Stores the referral code string as given.
        prefs.edit().putString(PREF_KEY_REFERRAL_CODE, value).apply()
    }

    override fun getReferralCode(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_REFERRAL_CODE, "") ?: ""
    }

    /**
     * Both turn a missing value into "".
     */
    override fun getUserEmail(): String = getCurrentUserEmail() ?: ""

    override fun getUserMobile(): String = getCurrentUserMobile() ?: ""

    override fun setLoginType(value: Int) {
        // Stores the login type int as given.
        prefs.edit().putInt(PREF_KEY_LOGIN_TYPE, value).apply()
    }

    override fun getLoginType(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_LOGIN_TYPE, -1)
    }

    /**
     * Turns a missing image URL into "".
     */
    override fun getUserImageUrl(): String = getCurrentUserImgUrl() ?: ""

    override fun setAppTheme(value: Int) {
        // Stores the theme int as given.
        prefs.edit().putInt(PREF_KEY_APP_THEME, value).apply()
    }

    override fun getAppTheme(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_APP_THEME, -1)
    }

    override fun setLanguageId(value: Int) {
        // An int id, separate from the language code string that setDefaultLanguage keeps in
        // globalPrefs.
        prefs.edit().putInt(PREF_KEY_LANGUAGE_ID, value).apply()
    }

    override fun getLanguageId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_LANGUAGE_ID, -1)
    }

    override fun setSelectedTab(value: Int) {
        // Separate from PREF_KEY_DEFAULT_TAB_INDEX.
        prefs.edit().putInt(PREF_KEY_SELECTED_TAB, value).apply()
    }

    override fun getSelectedTab(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_SELECTED_TAB, 0)
    }

    /**
     * Same value as getCurrentParentId.
     */
    override fun getParentId(): Int = getCurrentParentId()

    override fun getOrgName(): String {
        // setOrgName writes this key to globalPrefs.
        return globalPrefs.getString(PREF_KEY_ORG_NAME, "") ?: ""
    }

    /**
     * Same value as getCurrentTutorId.
     */
    override fun getTutorId(): Int = getCurrentTutorId()

    override fun setUnreadChatCount(value: Int) {
        // Stores the unread chat count as given.
        prefs.edit().putInt(PREF_KEY_UNREAD_CHAT_COUNT, value).apply()
    }

    override fun getUnreadChatCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_UNREAD_CHAT_COUNT, 0)
    }

    override fun setTutorialShown(value: Boolean) {
        // Stores the tutorial flag.
        prefs.edit().putBoolean(PREF_KEY_TUTORIAL_SHOWN, value).apply()
    }

    override fun isTutorialShown(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_TUTORIAL_SHOWN, false)
    }

    /**
     * Turns a missing device id into "".
     */
    override fun getFcmToken(): String = getFcmDeviceId() ?: ""

    /**
     * Both read and write PREF_KEY_NEW_NOTI_COUNT.
     */
    override fun getUnreadNotificationCount(): Int = getNewNotiCount()

    override fun setUnreadNotificationCount(value: Int) = setNewNotiCount(value)

    override fun setDownloadQuality(value: Int) {
        // An int, separate from PREF_KEY_VIDEO_QUALITY and from the string
        // PREF_LAST_SELECTED_QUALITY.
        prefs.edit().putInt(PREF_KEY_DOWNLOAD_QUALITY, value).apply()
    }

    override fun getDownloadQuality(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_DOWNLOAD_QUALITY, -1)
    }

    /**
     * Turns a missing language into "", though getDefaultLanguage already falls back to "en".
     */
    override fun getLanguageCode(): String = getDefaultLanguage() ?: ""

    override fun setVideoQuality(value: Int) {
        // Stores the video quality int as given.
        prefs.edit().putInt(PREF_KEY_VIDEO_QUALITY, value).apply()
    }

    override fun getVideoQuality(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_VIDEO_QUALITY, -1)
    }

    /**
     * Same value as getAccessToken.
     */
    override fun getToken(): String? = getAccessToken()

    override fun setOrgBannerUrl(value: String) {
        // Stores the banner URL string as given.
        prefs.edit().putString(PREF_KEY_ORG_BANNER_URL, value).apply()
    }

    override fun getOrgBannerUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_ORG_BANNER_URL, "") ?: ""
    }

    override fun setChatToken(value: String) {
        // Kept in prefs, so clearSession removes it.
        prefs.edit().putString(PREF_KEY_CHAT_TOKEN, value).apply()
    }

    override fun getChatToken(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_CHAT_TOKEN, "") ?: ""
    }

    override fun setRatingPromptShown(value: Boolean) {
        // Stores whether the rating prompt was shown.
        prefs.edit().putBoolean(PREF_KEY_RATING_PROMPT_SHOWN, value).apply()
    }

    override fun isRatingPromptShown(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_RATING_PROMPT_SHOWN, false)
    }

    override fun setPlaybackSpeedIndex(value: Int) {
        // Stores the index as given; this class does not check it against any list of speeds.
        prefs.edit().putInt(PREF_KEY_PLAYBACK_SPEED_INDEX, value).apply()
    }

    override fun getPlaybackSpeedIndex(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_PLAYBACK_SPEED_INDEX, 0)
    }

    override fun setLaunchCount(value: Int) {
        // Stores the count as given; increasing it is up to callers.
        prefs.edit().putInt(PREF_KEY_LAUNCH_COUNT, value).apply()
    }

    override fun getLaunchCount(): Int {
        // 0 when unset, and again after clearSession.
        return prefs.getInt(PREF_KEY_LAUNCH_COUNT, 0)
    }

    override fun setSessionId(value: String) {
        // Kept in prefs, separate from the session token and the AMS session id that live in
        // globalPrefs.
        prefs.edit().putString(PREF_KEY_SESSION_ID, value).apply()
    }

    override fun getSessionId(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SESSION_ID, "") ?: ""
    }

    override fun setGuestUser(value: Boolean) {
        // Stores the guest Boolean.
        prefs.edit().putBoolean(PREF_KEY_GUEST_USER, value).apply()
    }

    override fun isGuestUser(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_GUEST_USER, false)
    }

    override fun setRatingPromptCount(value: Int) {
        // Stores the rating prompt count as given.
        prefs.edit().putInt(PREF_KEY_RATING_PROMPT_COUNT, value).apply()
    }

    override fun getRatingPromptCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_RATING_PROMPT_COUNT, 0)
    }

    override fun setCourseCount(value: Int) {
        // Stores the course count as given.
        prefs.edit().putInt(PREF_KEY_COURSE_COUNT, value).apply()
    }

    override fun getCourseCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_COURSE_COUNT, 0)
    }

    override fun setTestCount(value: Int) {
        // Stores the test count as given.
        prefs.edit().putInt(PREF_KEY_TEST_COUNT, value).apply()
    }

    override fun getTestCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_TEST_COUNT, 0)
    }

    override fun setOrgWebsite(value: String) {
        // Stores the org website string as given.
        prefs.edit().putString(PREF_KEY_ORG_WEBSITE, value).apply()
    }

    override fun getOrgWebsite(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_ORG_WEBSITE, "") ?: ""
    }

    override fun setSignupType(value: Int) {
        // Stores the signup type int as given.
        prefs.edit().putInt(PREF_KEY_SIGNUP_TYPE, value).apply()
    }

    override fun getSignupType(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_SIGNUP_TYPE, -1)
    }

    override fun setOrgCountryId(value: Int) {
        // Stores the org country id int as given.
        prefs.edit().putInt(PREF_KEY_ORG_COUNTRY_ID, value).apply()
    }

    override fun getOrgCountryId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_ORG_COUNTRY_ID, -1)
    }

    override fun setStateId(value: Int) {
        // An int id, separate from the text state key and name that saveTokenPair writes.
        prefs.edit().putInt(PREF_KEY_STATE_ID, value).apply()
    }

    override fun getStateId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_STATE_ID, -1)
    }

    override fun setCityId(value: Int) {
        // Stores the city id int as given.
        prefs.edit().putInt(PREF_KEY_CITY_ID, value).apply()
    }

    override fun getCityId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_CITY_ID, -1)
    }

    override fun setSupportEmail(value: String) {
        // Stores the support email string as given.
        prefs.edit().putString(PREF_KEY_SUPPORT_EMAIL, value).apply()
    }

    override fun getSupportEmail(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SUPPORT_EMAIL, "") ?: ""
    }

    override fun setAppVersion(value: Int) {
        prefs.edit().putInt(PREF_KEY_APP_VERSION, value).apply()
    }

    override fun setDefaultTabIndex(value: Int) {
        // Stores the default tab index as given.
        prefs.edit().putInt(PREF_KEY_DEFAULT_TAB_INDEX, value).apply()
    }

    override fun getDefaultTabIndex(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_DEFAULT_TAB_INDEX, 0)
    }

    override fun setSupportMobile(value: String) {
        // Stores the support mobile string as given.
        prefs.edit().putString(PREF_KEY_SUPPORT_MOBILE, value).apply()
    }

    override fun getSupportMobile(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SUPPORT_MOBILE, "") ?: ""
    }

    override fun setChatEnabled(value: Boolean) {
        // Stores the chat flag.
        prefs.edit().putBoolean(PREF_KEY_CHAT_ENABLED, value).apply()
    }

    override fun isChatEnabled(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_CHAT_ENABLED, false)
    }

    override fun setGradeId(value: Int) {
        // Stores the grade id int as given.
        prefs.edit().putInt(PREF_KEY_GRADE_ID, value).apply()
    }

    override fun getGradeId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_GRADE_ID, -1)
    }

    override fun setBoardId(value: Int) {
        // Stores the board id int as given.
        prefs.edit().putInt(PREF_KEY_BOARD_ID, value).apply()
    }

    override fun getBoardId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_BOARD_ID, -1)
    }

    override fun setStreamId(value: Int) {
        // Stores the stream id int as given.
        prefs.edit().putInt(PREF_KEY_STREAM_ID, value).apply()
    }

    override fun getStreamId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_STREAM_ID, -1)
    }

    override fun setDeviceLimit(value: Int) {
        // Stores the device limit as given.
        prefs.edit().putInt(PREF_KEY_DEVICE_LIMIT, value).apply()
    }

    override fun getDeviceLimit(): Int {
        // -1 when unset, which callers can tell apart from a stored limit of 0.
        return prefs.getInt(PREF_KEY_DEVICE_LIMIT, -1)
    }

    override fun setActiveDeviceCount(value: Int) {
        // Stores the active device count as given.
        prefs.edit().putInt(PREF_KEY_ACTIVE_DEVICE_COUNT, value).apply()
    }

    override fun getActiveDeviceCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_ACTIVE_DEVICE_COUNT, 0)
    }

    /**
     * Unset reads as NO, so it returns false until setStoreEnabled stores YES. getApplyEnabled
     * returns the same key as a raw int.
     */
    override fun isStoreEnabled(): Boolean {
        // Reads the key written by setStoreEnabled.
        return prefs.getInt(PREF_KEY_IS_STORE_ENABLED, AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
    }

    override fun setTimeZone(value: String) {
        // Stores the time zone string as given.
        prefs.edit().putString(PREF_KEY_TIME_ZONE, value).apply()
    }

    override fun getTimeZone(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_TIME_ZONE, "") ?: ""
    }

    override fun setMaxVideoViews(value: Int) {
        // Stores the maximum views as given.
        prefs.edit().putInt(PREF_KEY_MAX_VIDEO_VIEWS, value).apply()
    }

    override fun getMaxVideoViews(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_MAX_VIDEO_VIEWS, -1)
    }

    override fun setLastOpenedScreen(value: String) {
        // Stores the last opened screen string as given.
        prefs.edit().putString(PREF_KEY_LAST_OPENED_SCREEN, value).apply()
    }

    override fun getLastOpenedScreen(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_LAST_OPENED_SCREEN, "") ?: ""
    }

    override fun setStorePurchaseCount(value: Int) {
        // Stores the store purchase count as given.
        prefs.edit().putInt(PREF_KEY_STORE_PURCHASE_COUNT, value).apply()
    }

    override fun getStorePurchaseCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_STORE_PURCHASE_COUNT, 0)
    }

    /**
     * Turns a missing symbol into "".
     */
    override fun getCurrencySymbol(): String = getCurrencySymbolValue() ?: ""

    override fun setOfflineDownloadAllowed(value: Boolean) {
        // Stores whether offline downloads are allowed.
        prefs.edit().putBoolean(PREF_KEY_OFFLINE_DOWNLOAD_ALLOWED, value).apply()
    }

    override fun isOfflineDownloadAllowed(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_OFFLINE_DOWNLOAD_ALLOWED, false)
    }

    override fun setLoginState(value: Int) {
        // Stores the login state int as given.
        prefs.edit().putInt(PREF_KEY_LOGIN_STATE, value).apply()
    }

    override fun getLoginState(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_LOGIN_STATE, -1)
    }

    /**
     * Forwards to setCurrentTutorPremiumStatus.
     */
    override fun setPremiumStatus(value: Int) = setCurrentTutorPremiumStatus(value)

    override fun setSelectedBatchCode(value: String) {
        // Stores the batch code string as given.
        prefs.edit().putString(PREF_KEY_SELECTED_BATCH_CODE, value).apply()
    }

    override fun getSelectedBatchCode(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SELECTED_BATCH_CODE, "") ?: ""
    }

    override fun setProfileComplete(value: Boolean) {
        // Stores the profile-complete flag.
        prefs.edit().putBoolean(PREF_KEY_PROFILE_COMPLETE, value).apply()
    }

    override fun isProfileComplete(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_PROFILE_COMPLETE, false)
    }

    override fun setSubjectId(value: Int) {
        // Stores the subject id int as given.
        prefs.edit().putInt(PREF_KEY_SUBJECT_ID, value).apply()
    }

    override fun getSubjectId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_SUBJECT_ID, -1)
    }

    override fun setSelectedCourseId(value: String) {
        // The course id is stored as a String, not as an int.
        prefs.edit().putString(PREF_KEY_SELECTED_COURSE_ID, value).apply()
    }

    override fun getSelectedCourseId(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SELECTED_COURSE_ID, "") ?: ""
    }

    override fun setSignupSource(value: String) {
        // Stores the signup source string as given.
        prefs.edit().putString(PREF_KEY_SIGNUP_SOURCE, value).apply()
    }

    override fun getSignupSource(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SIGNUP_SOURCE, "") ?: ""
    }

    /**
     * Reads PREF_KEY_UTM_STR through getUtmStr.
     */
    override fun getUtmSource(): String = getUtmStr() ?: ""

    override fun setInstallReferrer(value: String) {
        // Stores the install referrer string as given.
        prefs.edit().putString(PREF_KEY_INSTALL_REFERRER, value).apply()
    }

    override fun getInstallReferrer(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_INSTALL_REFERRER, "") ?: ""
    }

    override fun setUtmSource(value: String) {
        // The same key saveUtmModel writes its source string to and getUtmStr reads.
        prefs.edit().putString(PREF_KEY_UTM_STR, value).apply()
    }

    override fun setTimetableView(value: Int) {
        // Stores the timetable view int as given.
        prefs.edit().putInt(PREF_KEY_TIMETABLE_VIEW, value).apply()
    }

    override fun getTimetableView(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_TIMETABLE_VIEW, -1)
    }

    override fun setAppVersionName(value: String) {
        // The version name text, separate from the int under PREF_KEY_APP_VERSION.
        prefs.edit().putString(PREF_KEY_APP_VERSION_NAME, value).apply()
    }

    override fun getAppVersionName(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_APP_VERSION_NAME, "") ?: ""
    }

    override fun setOrgType(value: Int) {
        // Stores the org type int as given.
        prefs.edit().putInt(PREF_KEY_ORG_TYPE, value).apply()
    }

    override fun getOrgType(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_ORG_TYPE, -1)
    }

    /**
     * Writes PREF_KEY_ORG_COLOR into globalPrefs.
     */
    override fun setOrgThemeColor(value: String) = setOrgColor(value)

    /**
     * Same value as getCurrentTutorPremiumStatus.
     */
    override fun getPremiumStatus(): Int = getCurrentTutorPremiumStatus()

    override fun setParentLoginEnabled(value: Boolean) {
        // Stores whether parent login is enabled.
        prefs.edit().putBoolean(PREF_KEY_PARENT_LOGIN_ENABLED, value).apply()
    }

    override fun isParentLoginEnabled(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_PARENT_LOGIN_ENABLED, false)
    }

    override fun setDeepLink(value: String) {
        // Stored in prefs, separate from the contact-us link in globalPrefs.
        prefs.edit().putString(PREF_KEY_DEEP_LINK, value).apply()
    }

    override fun getDeepLink(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_DEEP_LINK, "") ?: ""
    }

    override fun setLoginMethod(value: String) {
        // Stores the login method string as given.
        prefs.edit().putString(PREF_KEY_LOGIN_METHOD, value).apply()
    }

    override fun getLoginMethod(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_LOGIN_METHOD, "") ?: ""
    }

    /**
     * Turns a missing color into "".
     */
    override fun getOrgThemeColor(): String = getOrgColor() ?: ""

    override fun setReferralCount(value: Int) {
        // Stores the referral count as given.
        prefs.edit().putInt(PREF_KEY_REFERRAL_COUNT, value).apply()
    }

    override fun getReferralCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_REFERRAL_COUNT, 0)
    }

    /**
     * Writes PREF_KEY_WEB_STORE_URL into globalPrefs.
     */
    override fun setStoreUrl(value: String) = setWebStoreUrl(value)

    override fun setCouponCount(value: Int) {
        // Stores the coupon count as given.
        prefs.edit().putInt(PREF_KEY_COUPON_COUNT, value).apply()
    }

    override fun getCouponCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_COUPON_COUNT, 0)
    }

    override fun setFeedbackUrl(value: String) {
        // Stores the feedback URL string as given.
        prefs.edit().putString(PREF_KEY_FEEDBACK_URL, value).apply()
    }

    override fun getFeedbackUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_FEEDBACK_URL, "") ?: ""
    }

    override fun setPrivacyPolicyUrl(value: String) {
        // Stores the privacy policy URL string as given.
        prefs.edit().putString(PREF_KEY_PRIVACY_POLICY_URL, value).apply()
    }

    override fun getPrivacyPolicyUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_PRIVACY_POLICY_URL, "") ?: ""
    }

    override fun setAttendanceMode(value: Int) {
        // Stores the attendance mode int as given.
        prefs.edit().putInt(PREF_KEY_ATTENDANCE_MODE, value).apply()
    }

    override fun getAttendanceMode(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_ATTENDANCE_MODE, -1)
    }

    override fun setTermsUrl(value: String) {
        // Stores the terms URL string as given.
        prefs.edit().putString(PREF_KEY_TERMS_URL, value).apply()
    }

    override fun getTermsUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_TERMS_URL, "") ?: ""
    }

    override fun setCurrencyId(value: Int) {
        // Stores the currency id int as given.
        prefs.edit().putInt(PREF_KEY_CURRENCY_ID, value).apply()
    }

    override fun getCurrencyId(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_CURRENCY_ID, -1)
    }

    /**
     * Turns a missing web store URL into "".
     */
    override fun getStoreUrl(): String = getWebStoreUrl() ?: ""

    override fun setAboutUrl(value: String) {
        // Stores the about URL string as given.
        prefs.edit().putString(PREF_KEY_ABOUT_URL, value).apply()
    }

    override fun getAboutUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_ABOUT_URL, "") ?: ""
    }

    override fun setNotificationCount(value: Int) {
        // Separate from the new-notification count kept under PREF_KEY_NEW_NOTI_COUNT.
        prefs.edit().putInt(PREF_KEY_NOTIFICATION_COUNT, value).apply()
    }

    override fun getNotificationCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_NOTIFICATION_COUNT, 0)
    }

    override fun setSyncStatus(value: Int) {
        // Stores the sync status int as given.
        prefs.edit().putInt(PREF_KEY_SYNC_STATUS, value).apply()
    }

    override fun getSyncStatus(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_SYNC_STATUS, -1)
    }

    override fun setReferralShown(value: Boolean) {
        // Stores whether the referral was shown.
        prefs.edit().putBoolean(PREF_KEY_REFERRAL_SHOWN, value).apply()
    }

    override fun isReferralShown(): Boolean {
        // false when unset.
        return prefs.getBoolean(PREF_KEY_REFERRAL_SHOWN, false)
    }

    override fun setHelpUrl(value: String) {
        // Stores the help URL string as given.
        prefs.edit().putString(PREF_KEY_HELP_URL, value).apply()
    }

    override fun getHelpUrl(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_HELP_URL, "") ?: ""
    }

    override fun setDownloadPath(value: String) {
        // The path is stored as given; this class does not check it.
        prefs.edit().putString(PREF_KEY_DOWNLOAD_PATH, value).apply()
    }

    override fun getDownloadPath(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_DOWNLOAD_PATH, "") ?: ""
    }

    override fun setLastSearchQuery(value: String) {
        // Stores the last search query as given.
        prefs.edit().putString(PREF_KEY_LAST_SEARCH_QUERY, value).apply()
    }

    override fun getLastSearchQuery(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_LAST_SEARCH_QUERY, "") ?: ""
    }

    override fun setSelectedFilter(value: String) {
        // Stores the selected filter string as given.
        prefs.edit().putString(PREF_KEY_SELECTED_FILTER, value).apply()
    }

    override fun getSelectedFilter(): String {
        // Returns "" when unset.
        return prefs.getString(PREF_KEY_SELECTED_FILTER, "") ?: ""
    }

    /**
     * Unset reads as NO, so this is false until YES is stored, either directly or through
     * setSubscriptionActive(true).
     */
    override fun isSubscriptionActive(): Boolean {
        // Reads the key written by setActiveSubscriber.
        return prefs.getInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, AppConstants.YesNo.NO.value) == AppConstants.YesNo.YES.value
    }

    override fun setBannerIndex(value: Int) {
        // Stores the banner index as given.
        prefs.edit().putInt(PREF_KEY_BANNER_INDEX, value).apply()
    }

    override fun getBannerIndex(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_BANNER_INDEX, 0)
    }

    override fun setLiveClassCount(value: Int) {
        // Stores the live class count as given.
        prefs.edit().putInt(PREF_KEY_LIVE_CLASS_COUNT, value).apply()
    }

    override fun getLiveClassCount(): Int {
        // 0 when unset.
        return prefs.getInt(PREF_KEY_LIVE_CLASS_COUNT, 0)
    }

    override fun setFeedbackStatus(value: Int) {
        // Stores the feedback status int as given.
        prefs.edit().putInt(PREF_KEY_FEEDBACK_STATUS, value).apply()
    }

    override fun getFeedbackStatus(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_FEEDBACK_STATUS, -1)
    }

    /**
     * Another alias that writes PREF_KEY_ACCESS_TOKEN through saveAccessToken2.
     */
    override fun setToken(value: String) = saveAccessToken2(value)

    override fun setRegistrationStep(value: Int) {
        // Stores the registration step as given.
        prefs.edit().putInt(PREF_KEY_REGISTRATION_STEP, value).apply()
    }

    override fun getRegistrationStep(): Int {
        // -1 when unset.
        return prefs.getInt(PREF_KEY_REGISTRATION_STEP, -1)
    }

    /**
     * Maps true to YES and false to NO, so isSubscriptionActive returns the same Boolean
     * afterwards.
     */
    override fun setSubscriptionActive(value: Boolean) =
        setActiveSubscriber(if (value) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value)

    override fun setOrgCategory(value: Int) {
        // Stores the org category int as given.
        prefs.edit().putInt(PREF_KEY_ORG_CATEGORY, value).apply()
    }

    override fun setOrgDescription(value: String) {
        // Stores the org description text as given.
        prefs.edit().putString(PREF_KEY_ORG_DESCRIPTION, value).apply()
    }

    override fun setUserRole(value: String) {
        // The role is stored as text, not as the int user type.
        prefs.edit().putString(PREF_KEY_USER_ROLE, value).apply()
    }

    override fun setStudentCount(value: Int) {
        // Stores the student count as given.
        prefs.edit().putInt(PREF_KEY_STUDENT_COUNT, value).apply()
    }

    override fun setOnboardingDone(value: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_ONBOARDING_DONE, value).apply()
    }

    override fun setVideoCount(value: Int) {
        // Stores the video count as given.
        prefs.edit().putInt(PREF_KEY_VIDEO_COUNT, value).apply()
    }

    override fun getBaseUrl(): String {
        // When nothing is stored, the null default triggers the elvis and DEFAULT_BASE_URL is
        // returned. The value lives in globalPrefs, so it survives clearSession.
        return globalPrefs.getString(PREF_KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
    }

    override fun setBaseUrl(value: String) {
        // The stored URL replaces DEFAULT_BASE_URL for every later getBaseUrl call.
        globalPrefs.edit().putString(PREF_KEY_BASE_URL, value).apply()
    }

    /**
     * Data is found by each constant's string value, not by the constant's name. Changing a string
     * leaves the old data stored under the old text, while renaming only the constant changes
     * nothing on disk.
     */
    companion object {
        const val PREF_KEY_BASE_URL = "PREF_KEY_BASE_URL"
        /**
         * The fallback getBaseUrl returns when PREF_KEY_BASE_URL holds no value.
         */
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"
        const val PREF_KEY_OFFLINE_DELETION_START_TIME = "PREF_KEY_OFFLINE_DELETION_START_TIME"
        const val PREF_KEY_OFFLINE_DELETION_DAYS = "PREF_KEY_OFFLINE_DELETION_DAYS"
        const val PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
        const val PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"
        const val PREF_KEY_SESSION_TOKEN = "PREF_KEY_SESSION_TOKEN"
        const val PREF_KEY_AMS_SESSION_ID = "PREF_KEY_AMS_SESSION_ID"
        const val PREF_KEY_GUEST_ID = "PREF_KEY_GUEST_ID"
        const val PREF_KEY_CURRENT_USER_ID = "PREF_KEY_CURRENT_USER_ID"
        const val PREF_KEY_STATE_KEY = "PREF_KEY_STATE_KEY"
        const val PREF_KEY_STATE_NAME = "PREF_KEY_STATE_NAME"
        const val PREF_KEY_CURRENT_USER_RENEWAL_STATUS = "PREF_KEY_CURRENT_USER_RENEWAL_STATUS"
        const val PREF_KEY_CURRENT_STUDENT_PARENTS = "PREF_KEY_CURRENT_STUDENT_PARENTS"
        const val PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID =
            "PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID"
        const val PREF_KEY_CURRENT_STUDENT_ID = "PREF_KEY_CURRENT_STUDENT_ID"
        const val PREF_KEY_CURRENT_PARENT_ID = "PREF_KEY_CURRENT_PARENT_ID"
        const val PREF_KEY_CURRENT_PARENT_CHILDREN = "PREF_KEY_CURRENT_PARENT_CHILDREN"
        const val PREF_KEY_BACKUP_CURRENT_USER_NAME = "PREF_KEY_BACKUP_CURRENT_USER_NAME"
        const val PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP = "PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP"
        const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER"
        const val PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL =
            "PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL"
        const val PREF_KEY_CURRENT_USER_TYPE = "PREF_KEY_CURRENT_USER_TYPE"
        const val PREF_KEY_HELP_VIDEOS = "PREF_KEY_HELP_VIDEOS"
        const val PREF_KEY_IS_BATCHES_ENABLED = "PREF_KEY_IS_BATCHES_ENABLED"
        const val PREF_KEY_IS_GROUP_STUDY_ENABLED = "PREF_KEY_IS_GROUP_STUDY_ENABLED"
        const val PREF_KEY_IS_STORE_ENABLED = "PREF_KEY_IS_STORE_ENABLED"
        const val PREF_KEY_WEB_STORE_URL = "PREF_KEY_WEB_STORE_URL"
        const val PREF_KEY_SEND_SMS_ENABLED_STATUS = "PREF_KEY_SEND_SMS_ENABLED_STATUS"
        const val PREF_KEY_IS_POSTFIX = "PREF_KEY_IS_POSTFIX"
        const val PREF_KEY_IS_SUB_ADMIN = "PREF_KEY_IS_SUB_ADMIN"
        const val PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED = "PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED"
        const val PREF_KEY_IS_DIY = "PREF_KEY_IS_DIY"
        const val PREF_KEY_IS_WEB_STORE_ENABLED = "PREF_KEY_IS_WEB_STORE_ENABLED"
        const val PREF_KEY_IS_NEW_STORE_UI = "PREF_KEY_IS_NEW_STORE_UI"
        const val PREF_KEY_NEW_LIVE_SERVICE_ENABLED = "PREF_KEY_NEW_LIVE_SERVICE_ENABLED"
        const val PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO =
            "PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO"
        const val PREF_KEY_ORG_COLOR = "PREF_KEY_ORG_COLOR"
        const val PREF_KEY_RESTRICT_SCREEN_CAST = "PREF_KEY_RESTRICT_SCREEN_CAST"
        const val PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION =
            "PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION"
        const val PREF_KEY_IS_DIY_SUB_ADMIN = "PREF_KEY_IS_DIY_SUB_ADMIN"
        const val PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS =
            "PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS"
        const val PREF_KEY_IS_COURSE_FULL_PERMISSION = "PREF_KEY_IS_COURSE_FULL_PERMISSION"
        const val PREF_KEY_USER_PERMISSION_ACCEPTED = "PREF_KEY_USER_PERMISSION_ACCEPTED"
        /**
         * The lowercase l is part of the stored key text, so saved language data is found only
         * with this exact spelling.
         */
        const val PREF_KEY_DEFAULT_lANGUAGE = "PREF_KEY_DEFAULT_lANGUAGE"
        const val PREF_KEY_APP_ICON = "PREF_KEY_APP_ICON"
        const val PREF_KEY_INTERNATIONAL_FORMAT = "PREF_KEY_INTERNATIONAL_FORMAT"
        const val PREF_KEY_APP_DATE_FORMAT = "PREF_KEY_APP_DATE_FORMAT"
        const val PREF_KEY_IS_DIY_ORG = "PREF_KEY_IS_DIY_ORG"
        const val PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO = "PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO"
        const val PREF_KEY_PIP = "PREF_KEY_PIP"
        const val PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID = "PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID"
        const val PREF_KEY_OFFLINE_DELETION_ON_LOGOUT = "PREF_KEY_OFFLINE_DELETION_ON_LOGOUT"
        const val PREF_KEY_TOKEN_EXPIRY_TIME = "PREF_KEY_TOKEN_EXPIRY_TIME"
        const val PREF_KEY_SIGNED_UP_COUNT = "PREF_KEY_SIGNED_UP_COUNT"
        const val PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING = "PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING"
        const val PREF_KEY_GUEST_NOTIF_ENABLED = "PREF_KEY_GUEST_NOTIF_ENABLED"
        const val PREF_KEY_GUEST_TOTAL_ORG_STUDENTS = "PREF_KEY_GUEST_TOTAL_ORG_STUDENTS"
        const val PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP = "PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP"
        const val PREF_KEY_APP_USAGE_START_DATE = "PREF_KEY_APP_USAGE_START_DATE"
        const val PREF_LAST_SELECTED_QUALITY = "PREF_LAST_SELECTED_QUALITY"
        const val PREF_KEY_PURCHASE_CANCELED_COURSE_ID = "PREF_KEY_PURCHASE_CANCELED_COURSE_ID"
        const val PREF_KEY_HAND_RAISE = "PREF_KEY_HAND_RAISE"
        const val PREF_KEY_HAND_RAISE_NOTIFICATION = "PREF_KEY_HAND_RAISE_NOTIFICATION"
        const val PREF_KEY_IS_APP_REVIEWER = "PREF_KEY_IS_APP_REVIEWER"
        const val PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE = "PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE"
        const val PREF_KEY_IS_ENQUIRY_ENABLED = "PREF_KEY_IS_ENQUIRY_ENABLED"
        const val ATTESTATION_DATA = "ATTESTATION_DATA"
        const val PREF_VISITED_LIVE_CLASS_CHATS = "PREF_VISITED_LIVE_CLASS_CHATS"
        const val PREF_KEY_LAST_USED_MOBILE_NUMBER = "PREF_KEY_LAST_USED_MOBILE_NUMBER"
        const val PREF_KEY_CURRENT_USER_IMG_URL = "PREF_KEY_CURRENT_USER_IMG_URL"
        const val PREF_KEY_ORG_NAME = "PREF_KEY_ORG_NAME"
        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND"
        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE =
            "PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE"
        const val PREF_KEY_USER_SETTINGS_NOTIFICATIONS = "PREF_KEY_USER_SETTINGS_NOTIFICATIONS"
        const val PREF_KEY_CURRENT_FACEBOOK_APP_ID = "PREF_KEY_CURRENT_FACEBOOK_APP_ID"
        const val PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN = "PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN"
        const val PREF_KEY_CURRENCY_SYMBOL = "PREF_KEY_CURRENCY_SYMBOL"
        const val PREF_KEY_TOOLTIP_COUNT = "PREF_KEY_TOOLTIP_COUNT"
        const val PREF_KEY_TOOLTIP_DATE = "PREF_KEY_TOOLTIP_DATE"
        const val PREF_KEY_ORG_DRAWER_DATA_V2 = "PREF_KEY_ORG_DRAWER_DATA_V2"
        const val PREF_KEY_IS_SUBSCRIBER_DATA = "PREF_KEY_IS_SUBSCRIBER_DATA"
        const val PREF_KEY_SUBSCRIBER_DATA = "PREF_KEY_SUBSCRIBER_DATA"
        const val PREF_KEY_IS_ACTIVE_SUBSCRIBER = "PREF_KEY_IS_ACTIVE_SUBSCRIBER"
        const val PREF_KEY_REMOVED_GUEST_TOKEN = "PREF_KEY_REMOVED_GUEST_TOKEN"
        const val PREF_KEY_DEFAULT_SELECTED_STATE = "PREF_KEY_DEFAULT_SELECTED_STATE"
        const val PREF_KEY_NEW_NOTI_COUNT = "PREF_KEY_NEW_NOTI_COUNT"
        const val PREF_KEY_COURSE_MAX_COUPON = "PREF_KEY_COURSE_MAX_COUPON"
        const val PREF_KEY_VOICE_NOTE_FLAG = "PREF_KEY_VOICE_NOTE_FLAG"
        const val PREF_KEY_FREE_STUDY_MATERIAL_COUNT = "PREF_KEY_FREE_STUDY_MATERIAL_COUNT"
        const val PREF_KEY_LAST_USED_EMAIL_ADDRESS = "PREF_KEY_LAST_USED_EMAIL_ADDRESS"
        const val PREF_KEY_IS_GENERIC_SHARE = "PREF_KEY_IS_GENERIC_SHARE"
        const val PREF_KEY_TO_SHOW_INFO_HINT = "PREF_KEY_TO_SHOW_INFO_HINT"
        const val ENQUIRY_CARETAKER_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
        const val CARETAKER_TUTOR_ID = "CARETAKER_TUTOR_ID"
        const val PREF_KEY_IMG_MARKETING = "PREF_KEY_IMG_MARKETING"
        /**
         * getUserId and setUserId keep a Long under this key.
         */
        const val PREF_KEY_ORG_CREATED_DATE_V2 = "PREF_KEY_ORG_CREATED_DATE_V2"
        const val PREF_KEY_USER_SETTINGS_SMS = "PREF_KEY_USER_SETTINGS_SMS"
        const val PREF_KEY_USER_SETTINGS_EMAIL = "PREF_KEY_USER_SETTINGS_EMAIL"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE = "PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS = "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS"
        /**
         * getOrgIdLong and setOrgIdLong keep a Long here, and getOrgIdLong removes the key if it
         * holds a String.
         */
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY = "PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY"
        const val PREF_KEY_CONTACT_US_DEEPLINK = "PREF_KEY_CONTACT_US_DEEPLINK"
        /**
         * setSortOrder and getSortOrder keep the SortOrder type int under this key.
         */
        const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"
        const val PREF_KEY_UTM_STR = "PREF_KEY_UTM_STR"
        const val PREF_KEY_UTM_DATA = "PREF_KEY_UTM_DATA"
        const val PREF_KEY_UTM_DATA_SYNC = "PREF_KEY_UTM_DATA_SYNC"
        const val PREF_KEY_WEB_ENGAGE_LUID = "PREF_KEY_WEB_ENGAGE_LUID"
        /**
         * setScale and getScale keep a Float under this key.
         */
        const val PREF_KEY_TUTOR_TAX_AMOUNT = "PREF_KEY_TUTOR_TAX_AMOUNT"
        const val PREF_KEY_CURRENT_USER_BIO = "PREF_KEY_CURRENT_USER_BIO"
        const val PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST = "PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST"
        const val PREF_KEY_IS_BATCH_FULL_PERMISSION = "PREF_KEY_IS_BATCH_FULL_PERMISSION"
        const val PREF_KEY_APP_TIME_FORMAT = "PREF_KEY_APP_TIME_FORMAT"
        const val PREF_KEY_CAN_ASSIGN_LIVE_CLASS = "PREF_KEY_CAN_ASSIGN_LIVE_CLASS"
        /**
         * setLanguageMap and getLanguageMap keep their JSON map under this key in globalPrefs.
         */
        const val PREF_KEY_ROADBLOCK_DATA_MAP = "PREF_KEY_ROADBLOCK_DATA_MAP"
        const val CACHED_ORG_DETAILS = "CACHED_ORG_DETAILS"
        /**
         * setPlatformId and getPlatformId keep their int under this key.
         */
        const val PREF_KEY_WEB_SOCKET_ENABLE = "PREF_KEY_WEB_SOCKET_ENABLE"
        const val PREF_KEY_CURRENT_USER_NAME = "PREF_KEY_CURRENT_USER_NAME"
        const val PREF_KEY_CURRENT_USER_DOB = "PREF_KEY_CURRENT_USER_DOB"
        const val PREF_KEY_CURRENT_USER_MOBILE = "PREF_KEY_CURRENT_USER_MOBILE"
        const val PREF_KEY_CURRENT_USER_EMAIL = "PREF_KEY_CURRENT_USER_EMAIL"
        const val PREF_KEY_IS_USER_SIGNUP = "PREF_KEY_IS_USER_SIGNUP"
        const val PREF_CACHED_HOME_CARDS = "PREF_CACHED_HOME_CARDS"
        const val PREF_KEY_YOUTUBE_HTML_SCRIPT = "PREF_KEY_YOUTUBE_HTML_SCRIPT"
        const val PREF_KEY_CURRENT_TUTOR_ID = "PREF_KEY_CURRENT_TUTOR_ID"
        const val PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED =
            "PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED"
        const val PREF_KEY_GOOGLE_API = "PREF_KEY_GOOGLE_API"
        const val PREF_KEY_USER_CREATED_DATE = "PREF_KEY_USER_CREATED_DATE"
        const val PREF_KEY_COUNTRY_CODE = "PREF_KEY_COUNTRY_CODE"
        const val PREF_KEY_APP_PERMISSIONS_STATUS = "PREF_KEY_APP_PERMISSIONS_STATUS"
        const val PREF_KEY_FCM_DEVICE_ID = "PREF_KEY_FCM_DEVICE_ID"
        const val PREF_KEY_NOTIFICATION_FLAG = "PREF_KEY_NOTIFICATION_FLAG"
        const val PREF_KEY_IS_NEW_LOADER = "PREF_KEY_IS_NEW_LOADER"
        const val PREF_KEY_ORG_ID = "PREF_KEY_ORG_ID"
        const val PREF_KEY_FIRST_LAUNCH = "PREF_KEY_FIRST_LAUNCH"
        const val PREF_KEY_ORG_CODE = "PREF_KEY_ORG_CODE"
        const val PREF_KEY_ORG_LOGO_URL = "PREF_KEY_ORG_LOGO_URL"
        const val PREF_KEY_BATCH_COUNT = "PREF_KEY_BATCH_COUNT"
        const val PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID"
        const val PREF_KEY_APP_LINK = "PREF_KEY_APP_LINK"
        const val PREF_KEY_DARK_MODE_ENABLED = "PREF_KEY_DARK_MODE_ENABLED"
        const val PREF_KEY_REFERRAL_CODE = "PREF_KEY_REFERRAL_CODE"
        const val PREF_KEY_LOGIN_TYPE = "PREF_KEY_LOGIN_TYPE"
        const val PREF_KEY_APP_THEME = "PREF_KEY_APP_THEME"
        const val PREF_KEY_LANGUAGE_ID = "PREF_KEY_LANGUAGE_ID"
        const val PREF_KEY_SELECTED_TAB = "PREF_KEY_SELECTED_TAB"
        const val PREF_KEY_UNREAD_CHAT_COUNT = "PREF_KEY_UNREAD_CHAT_COUNT"
        const val PREF_KEY_TUTORIAL_SHOWN = "PREF_KEY_TUTORIAL_SHOWN"
        const val PREF_KEY_DOWNLOAD_QUALITY = "PREF_KEY_DOWNLOAD_QUALITY"
        const val PREF_KEY_VIDEO_QUALITY = "PREF_KEY_VIDEO_QUALITY"
        const val PREF_KEY_ORG_BANNER_URL = "PREF_KEY_ORG_BANNER_URL"
        const val PREF_KEY_CHAT_TOKEN = "PREF_KEY_CHAT_TOKEN"
        const val PREF_KEY_RATING_PROMPT_SHOWN = "PREF_KEY_RATING_PROMPT_SHOWN"
        const val PREF_KEY_PLAYBACK_SPEED_INDEX = "PREF_KEY_PLAYBACK_SPEED_INDEX"
        const val PREF_KEY_LAUNCH_COUNT = "PREF_KEY_LAUNCH_COUNT"
        const val PREF_KEY_SESSION_ID = "PREF_KEY_SESSION_ID"
        const val PREF_KEY_GUEST_USER = "PREF_KEY_GUEST_USER"
        const val PREF_KEY_RATING_PROMPT_COUNT = "PREF_KEY_RATING_PROMPT_COUNT"
        const val PREF_KEY_COURSE_COUNT = "PREF_KEY_COURSE_COUNT"
        const val PREF_KEY_TEST_COUNT = "PREF_KEY_TEST_COUNT"
        const val PREF_KEY_ORG_WEBSITE = "PREF_KEY_ORG_WEBSITE"
        const val PREF_KEY_SIGNUP_TYPE = "PREF_KEY_SIGNUP_TYPE"
        const val PREF_KEY_ORG_COUNTRY_ID = "PREF_KEY_ORG_COUNTRY_ID"
        const val PREF_KEY_STATE_ID = "PREF_KEY_STATE_ID"
        const val PREF_KEY_CITY_ID = "PREF_KEY_CITY_ID"
        const val PREF_KEY_SUPPORT_EMAIL = "PREF_KEY_SUPPORT_EMAIL"
        const val PREF_KEY_DEFAULT_TAB_INDEX = "PREF_KEY_DEFAULT_TAB_INDEX"
        const val PREF_KEY_SUPPORT_MOBILE = "PREF_KEY_SUPPORT_MOBILE"
        const val PREF_KEY_CHAT_ENABLED = "PREF_KEY_CHAT_ENABLED"
        const val PREF_KEY_GRADE_ID = "PREF_KEY_GRADE_ID"
        const val PREF_KEY_BOARD_ID = "PREF_KEY_BOARD_ID"
        const val PREF_KEY_STREAM_ID = "PREF_KEY_STREAM_ID"
        const val PREF_KEY_DEVICE_LIMIT = "PREF_KEY_DEVICE_LIMIT"
        const val PREF_KEY_ACTIVE_DEVICE_COUNT = "PREF_KEY_ACTIVE_DEVICE_COUNT"
        const val PREF_KEY_TIME_ZONE = "PREF_KEY_TIME_ZONE"
        const val PREF_KEY_MAX_VIDEO_VIEWS = "PREF_KEY_MAX_VIDEO_VIEWS"
        const val PREF_KEY_LAST_OPENED_SCREEN = "PREF_KEY_LAST_OPENED_SCREEN"
        const val PREF_KEY_STORE_PURCHASE_COUNT = "PREF_KEY_STORE_PURCHASE_COUNT"
        const val PREF_KEY_OFFLINE_DOWNLOAD_ALLOWED = "PREF_KEY_OFFLINE_DOWNLOAD_ALLOWED"
        const val PREF_KEY_LOGIN_STATE = "PREF_KEY_LOGIN_STATE"
        const val PREF_KEY_SELECTED_BATCH_CODE = "PREF_KEY_SELECTED_BATCH_CODE"
        const val PREF_KEY_PROFILE_COMPLETE = "PREF_KEY_PROFILE_COMPLETE"
        const val PREF_KEY_SUBJECT_ID = "PREF_KEY_SUBJECT_ID"
        const val PREF_KEY_SELECTED_COURSE_ID = "PREF_KEY_SELECTED_COURSE_ID"
        const val PREF_KEY_SIGNUP_SOURCE = "PREF_KEY_SIGNUP_SOURCE"
        const val PREF_KEY_INSTALL_REFERRER = "PREF_KEY_INSTALL_REFERRER"
        const val PREF_KEY_TIMETABLE_VIEW = "PREF_KEY_TIMETABLE_VIEW"
        const val PREF_KEY_APP_VERSION_NAME = "PREF_KEY_APP_VERSION_NAME"
        const val PREF_KEY_ORG_TYPE = "PREF_KEY_ORG_TYPE"
        const val PREF_KEY_PARENT_LOGIN_ENABLED = "PREF_KEY_PARENT_LOGIN_ENABLED"
        const val PREF_KEY_DEEP_LINK = "PREF_KEY_DEEP_LINK"
        const val PREF_KEY_LOGIN_METHOD = "PREF_KEY_LOGIN_METHOD"
        const val PREF_KEY_REFERRAL_COUNT = "PREF_KEY_REFERRAL_COUNT"
        const val PREF_KEY_COUPON_COUNT = "PREF_KEY_COUPON_COUNT"
        const val PREF_KEY_FEEDBACK_URL = "PREF_KEY_FEEDBACK_URL"
        const val PREF_KEY_PRIVACY_POLICY_URL = "PREF_KEY_PRIVACY_POLICY_URL"
        const val PREF_KEY_ATTENDANCE_MODE = "PREF_KEY_ATTENDANCE_MODE"
        const val PREF_KEY_TERMS_URL = "PREF_KEY_TERMS_URL"
        const val PREF_KEY_CURRENCY_ID = "PREF_KEY_CURRENCY_ID"
        const val PREF_KEY_ABOUT_URL = "PREF_KEY_ABOUT_URL"
        const val PREF_KEY_NOTIFICATION_COUNT = "PREF_KEY_NOTIFICATION_COUNT"
        const val PREF_KEY_SYNC_STATUS = "PREF_KEY_SYNC_STATUS"
        const val PREF_KEY_REFERRAL_SHOWN = "PREF_KEY_REFERRAL_SHOWN"
        const val PREF_KEY_HELP_URL = "PREF_KEY_HELP_URL"
        const val PREF_KEY_DOWNLOAD_PATH = "PREF_KEY_DOWNLOAD_PATH"
        const val PREF_KEY_LAST_SEARCH_QUERY = "PREF_KEY_LAST_SEARCH_QUERY"
        const val PREF_KEY_SELECTED_FILTER = "PREF_KEY_SELECTED_FILTER"
        const val PREF_KEY_BANNER_INDEX = "PREF_KEY_BANNER_INDEX"
        const val PREF_KEY_LIVE_CLASS_COUNT = "PREF_KEY_LIVE_CLASS_COUNT"
        const val PREF_KEY_FEEDBACK_STATUS = "PREF_KEY_FEEDBACK_STATUS"
        const val PREF_KEY_REGISTRATION_STEP = "PREF_KEY_REGISTRATION_STEP"
        const val PREF_KEY_ORG_CATEGORY = "PREF_KEY_ORG_CATEGORY"
        const val PREF_KEY_ORG_DESCRIPTION = "PREF_KEY_ORG_DESCRIPTION"
        const val PREF_KEY_USER_ROLE = "PREF_KEY_USER_ROLE"
        const val PREF_KEY_STUDENT_COUNT = "PREF_KEY_STUDENT_COUNT"
        const val PREF_KEY_VIDEO_COUNT = "PREF_KEY_VIDEO_COUNT"
        const val PREF_KEY_APP_VERSION = "PREF_KEY_APP_VERSION"
        const val PREF_KEY_ONBOARDING_DONE = "PREF_KEY_ONBOARDING_DONE"
        /**
         * getXLoginOrgId reads this key from globalPrefs.
         */
        const val PREF_KEY_X_LOGIN_ORG_ID = "PREF_KEY_X_LOGIN_ORG_ID"
    }
}
