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
 * Holds two stores. prefs keeps data for the current session and is wiped by clearSession.
 * globalPrefs holds values that must outlive that wipe. Which store a getter reads decides whether
 * its value survives clearSession.
 */
@Singleton
class AppPreferences2 @Inject constructor(
    context: Context,
    prefsName: String?,
    globalPrefsName: String?
) :
    AppPreferences {

    /**
     * MODE_PRIVATE limits the file to this app's uid.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    /**
     * A separate file, so clearing prefs leaves these entries intact.
     */
    private val globalPrefs: SharedPreferences =
        context.getSharedPreferences(globalPrefsName, Context.MODE_PRIVATE)
    /**
     * Gson is built only when a JSON getter or setter first needs it, so the primitive accessors
     * never create it.
     */
    private val gsonLazy: Lazy<Gson> = lazy { Gson() }
    val gson: Gson
        get() = gsonLazy.value

    override fun setScale(scale: Float) {
        prefs.edit().putFloat(PREF_KEY_TUTOR_TAX_AMOUNT, scale).apply()
    }

    override fun getScale(): Float {
        // -1 is returned when no value has been stored, so callers can tell "unset" apart from any
        // real non-negative value.
        return prefs.getFloat(PREF_KEY_TUTOR_TAX_AMOUNT, -1f)
    }

    override fun setBatchesEnabled(isBatchesEnabled: Int) {
        prefs.edit().putInt(PREF_KEY_IS_BATCHES_ENABLED, isBatchesEnabled).apply()
    }

    /**
     * Only prefs is cleared. Everything in globalPrefs stays, including the session token, the AMS
     * session id, the language, the formats and the feature flags. Like the other writes, the
     * clear is applied asynchronously.
     */
    override fun clearSession() {
        prefs.edit().clear().apply()
    }

    override fun setSendSmsEnabledStatus(isSendSmsEnabledStatus: Int) {
        globalPrefs.edit().putInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, isSendSmsEnabledStatus).apply()
    }

    override fun getSendSmsEnabledStatus(): Int {
        // -1 marks a status that was never stored.
        return globalPrefs.getInt(PREF_KEY_SEND_SMS_ENABLED_STATUS, -1)
    }

    override fun setPostfix(postfix: Int) {
        globalPrefs.edit().putInt(PREF_KEY_IS_POSTFIX, postfix).apply()
    }

    override fun getPostFix(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_POSTFIX, 0)
    }

    override fun getBatchesEnabled(): Int {
        // Defaults to YES, so a missing value counts as enabled.
        return prefs.getInt(
            PREF_KEY_IS_BATCHES_ENABLED,
            AppConstants.YesNo.YES.value
        )
    }

    override fun setSubAdmin(isSubAdmin: Int) {
        prefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN, isSubAdmin).apply()
    }

    override fun getSubAdminStatus(): Int {
        return prefs.getInt(PREF_KEY_IS_SUB_ADMIN, -1)
    }

    override fun setDiySubAdmin(IsDiySubAdmin: Int) {
        prefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN, IsDiySubAdmin).apply()
    }

    override fun setDiySubAdminPremiumStatus(IsDiySubAdminPremiumStatus: Int) {
        prefs.edit().putInt(PREF_KEY_IS_DIY_SUB_ADMIN_PREMIUM_STATUS, IsDiySubAdminPremiumStatus)
            .apply()
    }

    override fun getDiySubAdmin(): Int {
        // Defaults to NO when absent.
        return prefs.getInt(PREF_KEY_IS_DIY_SUB_ADMIN, AppConstants.YesNo.NO.value)
    }

    override fun setSubAdminSettingsEnabled(isSubAdminSettingsEnabled: Int) {
        prefs.edit().putInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, isSubAdminSettingsEnabled)
            .apply()
    }

    override fun getSubAdminSettingsEnabled(): Int {
        return prefs.getInt(PREF_KEY_IS_SUB_ADMIN_SETTINGS_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setDiy(isDiy: Int) {
        prefs.edit().putInt(PREF_KEY_IS_DIY, isDiy).apply()
    }

    override fun getDiyStatus(): Int {
        return prefs.getInt(PREF_KEY_IS_DIY, -1)
    }

    override fun saveAccessToken2(accessToken: String?) {
        prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, accessToken).apply()
    }

    override fun saveAccessToken(accessToken: String?) {
        prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, accessToken).apply()
    }

    override fun getAccessToken(): String? {
        return prefs.getString(PREF_KEY_ACCESS_TOKEN, null)
    }

    override fun getRefreshToken2(): String? {
        return prefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    }

    /**
     * Reads the session-token key from globalPrefs, not the refresh-token key from prefs, so this
     * value survives clearSession.
     */
    override fun getRefreshToken(): String? {
        return globalPrefs.getString(PREF_KEY_SESSION_TOKEN, null)
    }

    /**
     * Stored in globalPrefs, so it outlives clearSession, unlike the tokens kept in prefs.
     */
    override fun saveSessionToken(sessionToken: String?) {
        globalPrefs.edit().putString(PREF_KEY_SESSION_TOKEN, sessionToken).apply()
    }

    override fun setAmsSessionId(amsSessionId: String?) {
        globalPrefs.edit().putString(PREF_KEY_AMS_SESSION_ID, amsSessionId).apply()
    }

    override fun getAmsSessionId(): String? {
        return globalPrefs.getString(PREF_KEY_AMS_SESSION_ID, null)
    }

    override fun getGuestId(): Int {
        return prefs.getInt(PREF_KEY_GUEST_ID, -1)
    }

    override fun setGuestId(guestId: Int) {
        prefs.edit().putInt(PREF_KEY_GUEST_ID, guestId).apply()
    }

    override fun getCurrentUserId(): Int {
        // -1 is the sentinel for no stored id.
        return prefs.getInt(PREF_KEY_CURRENT_USER_ID, -1)
    }

    override fun setCurrentUserId(id: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_USER_ID, id).apply()
    }

    override fun getCurrentUserRenewalStatus(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, -1)
    }

    override fun setCurrentUserRenewalStatus(renewalStatus: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_USER_RENEWAL_STATUS, renewalStatus).apply()
    }

    override fun getCurrentStudentParents(): String? {
        return prefs.getString(PREF_KEY_CURRENT_STUDENT_PARENTS, null)
    }

    override fun setCurrentStudentParents(parents: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_STUDENT_PARENTS, parents).apply()
    }

    override fun getCurrentParentViewingStudentId(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, -1)
    }

    override fun setCurrentParentViewingStudentId(id: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_PARENT_VIEWING_STUDENT_ID, id).apply()
    }

    override fun getCurrentParentId(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_PARENT_ID, -1)
    }

    override fun setCurrentParentId(id: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_PARENT_ID, id).apply()
    }

    override fun getCurrentParentChildren(): String? {
        return prefs.getString(PREF_KEY_CURRENT_PARENT_CHILDREN, null)
    }

    override fun setCurrentParentChildren(children: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_PARENT_CHILDREN, children).apply()
    }

    override fun setCurrentStudentId(studentId: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_STUDENT_ID, studentId).apply()
    }

    override fun getCurrentStudentId(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_STUDENT_ID, -1)
    }

    override fun getApplyEnabled(): Int {
        return prefs.getInt(PREF_KEY_IS_STORE_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setGroupStudyEnabled(groupStudyEnabled: Int) {
        // Editor.apply returns Unit, so this return passes back nothing.
        return prefs.edit().apply {
            putInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, groupStudyEnabled)
        }.apply()
    }

    override fun getGroupStudyEnabled(): Int {
        return prefs.getInt(PREF_KEY_IS_GROUP_STUDY_ENABLED, AppConstants.YesNo.NO.value)
    }

    override fun setBatchFullPermission(isCourseFullPermission: Int) {
        prefs.edit().putInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, isCourseFullPermission).apply()
    }

    override fun getBatchFullPermission(): Int {
        return prefs.getInt(PREF_KEY_IS_BATCH_FULL_PERMISSION, AppConstants.YesNo.NO.value)
    }

    override fun setEnquiryEnabled(isEnquiryEnabled: Int) {
        prefs.edit().putInt(PREF_KEY_IS_ENQUIRY_ENABLED, isEnquiryEnabled).apply()
    }

    override fun getEnquiryEnabled(): Int {
        // Defaults to YES when never set.
        return prefs.getInt(PREF_KEY_IS_ENQUIRY_ENABLED, AppConstants.YesNo.YES.value)
    }

    override fun setStoreEnabled(isStoreEnabled: Int) {
        // The first apply is Kotlin's scope function, which runs the block on the Editor and
        // returns it. The second is Editor.apply, which stores the change. Leaving out the second
        // one means nothing is saved.
        prefs.edit().apply {
            putInt(PREF_KEY_IS_STORE_ENABLED, isStoreEnabled)
        }.apply()
    }

    override fun setGoogleApiKey(googleApiKey: String?) {
        // A null or empty key leaves any earlier key in place rather than clearing it.
        if (!TextUtils.isEmpty(googleApiKey)) {
            prefs.edit().putString(PREF_KEY_GOOGLE_API, googleApiKey).apply()
        }
    }

    override fun saveUtmModel(data: UtmModel?, str: String?) {
        prefs.edit().apply {
            // A null model is written as the JSON text "null", which reads back as null.
            putString(PREF_KEY_UTM_DATA, gson.toJson(data))
            putString(PREF_KEY_UTM_STR, str)
        }.apply();

    }

    override fun getUtmModel(): UtmModel? {
        // With nothing stored, the default "" makes Gson return null. A malformed stored string
        // throws a JsonSyntaxException, which nothing here catches.
        return gson.fromJson(prefs.getString(PREF_KEY_UTM_DATA, ""), UtmModel::class.java)
    }

    override fun getUtmStr(): String? {
        return prefs.getString(PREF_KEY_UTM_STR, "")
    }

    override fun setUtmDataSync(isSynced: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_UTM_DATA_SYNC, isSynced).apply()
    }

    override fun isUtmDataSynced(): Boolean {
        return prefs.getBoolean(PREF_KEY_UTM_DATA_SYNC, false)
    }

    override fun setUtmParamsSentOnSignup(isSent: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, isSent).apply()
    }

    override fun isUtmParamsSentOnSignup(): Boolean {
        return prefs.getBoolean(PREF_KEY_UTM_PARAMS_SENT_ON_SIGNUP, false)
    }

    override fun setUserSignup(isUserSignup: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_IS_USER_SIGNUP, isUserSignup).apply()
    }

    override fun isUserSignup(): Boolean {
        return prefs.getBoolean(PREF_KEY_IS_USER_SIGNUP, false)
    }

    override fun setUserType(type: Int) {
        prefs.edit().apply {
            putInt(PREF_KEY_CURRENT_USER_TYPE, type)
        }.apply();
    }

    override fun getUserType(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_USER_TYPE, -1)
    }

    override fun setHelpVideos(helpVideosList: ArrayList<HelpVideoData>?) {
        // A null or empty list leaves the previously stored list untouched, so an empty list
        // cannot clear it.
        if (helpVideosList != null && helpVideosList.isNotEmpty())
            prefs.edit()
                .putString(PREF_KEY_HELP_VIDEOS, gson.toJson(helpVideosList)).apply();
    }

    override fun getHelpVideos(): ArrayList<HelpVideoData>? {
        // A TypeToken keeps the generic element type, which is erased at runtime. Without it Gson
        // would build the list from maps, not from HelpVideoData objects.
        val type: Type = object : TypeToken<ArrayList<HelpVideoData>?>() {}.getType()
        // Returns null when nothing has been stored, since Gson maps "" to null. Malformed JSON
        // throws here.
        return gson.fromJson(prefs.getString(PREF_KEY_HELP_VIDEOS, ""), type)
    }

    override fun setWatermarkActive(isWatermarkActive: Int) {
        prefs.edit().apply {
            putInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, isWatermarkActive)
        }.apply()
    }

    override fun getWatermarkActive(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_USER_WATERMARK_ACTIVE, -1)
    }

    override fun setCourseMaxCoupon(courseMaxCoupon: String?) {
        globalPrefs.edit().putString(PREF_KEY_COURSE_MAX_COUPON, courseMaxCoupon).apply()
    }

    override fun getCourseMaxCoupon(): String? {
        return globalPrefs.getString(PREF_KEY_COURSE_MAX_COUPON, null)
    }

    override fun setCountryCode(countryCode: String?) {
        globalPrefs.edit().putString(PREF_KEY_COUNTRY_CODE, countryCode).apply()
    }

    override fun getCountryCode(): String? {
        // Falls back to "IN" when no country code has been saved.
        return globalPrefs.getString(PREF_KEY_COUNTRY_CODE, "IN")
    }

    override fun setImgMarketing(imgMarketing: String?) {
        globalPrefs.edit().putString(PREF_KEY_IMG_MARKETING, imgMarketing).apply()
    }

    override fun getImgMarketing(): String? {
        return globalPrefs.getString(PREF_KEY_IMG_MARKETING, "")
    }

    override fun setFreeStudyMaterialCount(tutorId: Int) {
        prefs.edit().apply {
            putInt(PREF_KEY_FREE_STUDY_MATERIAL_COUNT, tutorId)
        }.apply()
    }

    override fun setWebStoreUrl(url: String?) {
        globalPrefs.edit().apply {
            putString(PREF_KEY_WEB_STORE_URL, url)
        }.apply()
    }

    override fun getWebStoreUrl(): String? {
        return globalPrefs.getString(PREF_KEY_WEB_STORE_URL, null)
    }

    /**
     * getString returns the "" default when a key is absent, so the !! only throws if null was
     * stored explicitly.
     */
    override fun getStudyMaterialState(): GetOverviewModel.States {
        val state = GetOverviewModel.States()
        state.key = prefs.getString(PREF_KEY_STATE_KEY, "")!!
        // Both fields are read separately, so a concurrent saveTokenPair can yield a key and a
        // name from different writes.
        state.name = prefs.getString(PREF_KEY_STATE_NAME, "")!!
        return state
    }

    /**
     * Key and name are applied through two separate editors, so the pair is not written as one
     * unit.
     */
    override fun saveTokenPair(key: String?, name: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_STATE_KEY, key);
        }.apply()
        prefs.edit().apply {
            putString(PREF_KEY_STATE_NAME, name);
        }.apply()
    }

    override fun setCourseMultipleValidityEnabled(isCourseMultipleValidityEnabled: Int) {
        prefs.edit().putInt(
            PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED,
            isCourseMultipleValidityEnabled
        )
            .apply()
    }

    override fun getCourseMultipleValidityEnabled(): Int {
        return prefs.getInt(PREF_KEY_IS_COURSE_MULTIPLE_VALIDITY_ENABLED, -1)
    }

    override fun getWebEngageLuid(): String? {
        return globalPrefs.getString(PREF_KEY_WEB_ENGAGE_LUID, "")
    }

    override fun setWebEngageLuid(webEngageId: String?) {
        globalPrefs.edit().apply {
            putString(PREF_KEY_WEB_ENGAGE_LUID, webEngageId);
        }.apply()
    }

    override fun setVisitedLiveClassChats(isVisited: Boolean) {
        prefs.edit().putBoolean(PREF_VISITED_LIVE_CLASS_CHATS, isVisited).apply()
    }

    override fun hasVisitedLiveClassChats(): Boolean {
        return prefs.getBoolean(PREF_VISITED_LIVE_CLASS_CHATS, false)
    }

    /**
     * Returns 0, never null, when no value has been stored.
     */
    override fun getUserId(): Long? {
        return prefs.getLong(PREF_KEY_ORG_CREATED_DATE_V2, 0)
    }

    override fun setUserId(userId: Long?) {
        // A null id is ignored, leaving the previous value in place.
        userId?.let {
            prefs.edit().putLong(PREF_KEY_ORG_CREATED_DATE_V2, it).apply();
        }
    }

    override fun isNotificationsSoundEnabled(): Boolean {
        // Sound defaults to on until it is explicitly disabled.
        return prefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, true)
    }

    override fun setNotificationsSoundEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_SOUND, enabled).apply()
    }

    override fun isNotificationsVibrateEnabled(): Boolean {
        // Vibration defaults to on until it is explicitly disabled.
        return prefs.getBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, true)
    }

    override fun setNotificationsVibrate(enabled: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_SETTINGS_NOTIFICATIONS_VIBRATE, enabled).apply()
    }

    override fun setUserSettingsNotifications(userSettingsNotifications: Int) {
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_NOTIFICATIONS, userSettingsNotifications).apply()
    }

    override fun getUserSettingsEmail(): Int {
        return prefs.getInt(PREF_KEY_USER_SETTINGS_EMAIL, -1)
    }

    override fun setUserSettingsEmail(userSettingsEmail: Int) {
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_EMAIL, userSettingsEmail).apply()
    }

    override fun getUserSettingsSms(): Int {
        return prefs.getInt(PREF_KEY_USER_SETTINGS_SMS, -1)
    }

    override fun setUserSettingsSms(userSettingsSms: Int) {
        prefs.edit().putInt(PREF_KEY_USER_SETTINGS_SMS, userSettingsSms).apply()
    }

    override fun setWelleNia(fetchCardsResponseModel: FetchCardsResponseModel?) {
        // A null model is stored as the text "null", which Gson reads back as null.
        prefs.edit().putString(PREF_CACHED_HOME_CARDS, gson.toJson(fetchCardsResponseModel)).apply()
    }

    /**
     * Unlike the other JSON getters, a parse failure here is logged and turned into null, so bad
     * cached cards never crash the caller.
     */
    override fun getWelleNia(): FetchCardsResponseModel? {
        val json: String? = prefs.getString(PREF_CACHED_HOME_CARDS, "")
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
        prefs.edit().putInt(PREF_KEY_TOOLTIP_COUNT, count).apply()
    }

    override fun getTooltipCount(): Int {
        // Starts at 0 when no count has been stored.
        return prefs.getInt(PREF_KEY_TOOLTIP_COUNT, 0)
    }

    override fun setTooltipDate(date: String?) {
        prefs.edit().putString(PREF_KEY_TOOLTIP_DATE, date).apply()
    }

    override fun getTooltipDate(): String? {
        return prefs.getString(PREF_KEY_TOOLTIP_DATE, null)
    }

    override fun getCanAssignLiveClass(): Int {
        return prefs.getInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, -1)
    }

    override fun setCanAssignLiveClass(isCanAssignLiveClass: Int) {
        prefs.edit().putInt(PREF_KEY_CAN_ASSIGN_LIVE_CLASS, isCanAssignLiveClass).apply()
    }

    override fun setLastUsedEmailAddress(email: String?) {
        prefs.edit().putString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, email).apply()
    }

    override fun getLastUsedEmailAddress(): String? {
        return prefs.getString(PREF_KEY_LAST_USED_EMAIL_ADDRESS, "")
    }

    override fun setLastUsedMobileNumber(mobileNumber: String?) {
        prefs.edit().putString(PREF_KEY_LAST_USED_MOBILE_NUMBER, mobileNumber).apply()
    }

    override fun getLastUsedMobileNumber(): String? {
        return prefs.getString(PREF_KEY_LAST_USED_MOBILE_NUMBER, "")
    }

    override fun saveFlaggedValue(subscriberData: String?, isSubscriberData: Boolean) {
        // A null subscriberData throws at the !!, because the safe call yields null and !! rejects
        // it. An empty string removes both the data and its flag, so isSubscriberData falls back
        // to its default of true.
        if (subscriberData?.isEmpty()!!) {
            prefs.edit().remove(PREF_KEY_SUBSCRIBER_DATA).apply()
            prefs.edit().remove(PREF_KEY_IS_SUBSCRIBER_DATA).apply()
        } else {
            // The string and the flag go through two separate editors, so another thread can
            // briefly see the new data beside the old flag.
            prefs.edit().apply { putString(PREF_KEY_SUBSCRIBER_DATA, subscriberData) }.apply()
            prefs.edit().apply { putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriberData) }.apply()
        }
    }

    override fun setSubscriberDataFlag(isSubscriberData: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, isSubscriberData).apply()
    }

    override fun isSubscriberData(): Boolean {
        // Defaults to true when the flag is absent, which is also the state after saveFlaggedValue
        // receives an empty string.
        return prefs.getBoolean(PREF_KEY_IS_SUBSCRIBER_DATA, true)
    }

    override fun getSubscriberData(): String {
        // The "" default means this returns an empty string when nothing is stored. The !! only
        // fails if null was written.
        return prefs.getString(PREF_KEY_SUBSCRIBER_DATA, "")!!
    }

    override fun setActiveSubscriber(isActiveSubscriber: Int) {
        prefs.edit().putInt(PREF_KEY_IS_ACTIVE_SUBSCRIBER, isActiveSubscriber).apply()
    }

    override fun setVoiceNoteFlag(shouldShowVoiceNoteOption: Int) {
        prefs.edit().putInt(PREF_KEY_VOICE_NOTE_FLAG, shouldShowVoiceNoteOption).apply()
    }

    override fun getAppVersion(): Int {
        // Reads the key written by setVoiceNoteFlag, and defaults to NO.
        return prefs.getInt(PREF_KEY_VOICE_NOTE_FLAG, AppConstants.YesNo.NO.value)
    }

    override fun getXLoginOrgId(): Int {
        // Reads the key written by setAppReviewerStatus, and returns -1 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_APP_REVIEWER, -1)
    }

    override fun setAppReviewerStatus(isAppReviewer: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_APP_REVIEWER, isAppReviewer)
        }.apply()
    }

    override fun setWebStoreEnabled(webStoreEnabled: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_WEB_STORE_ENABLED, webStoreEnabled)
        }.apply()
    }

    override fun getWebStoreEnabled(): Int {
        // -1 marks that no value has been received yet.
        return globalPrefs.getInt(PREF_KEY_IS_WEB_STORE_ENABLED, -1)
    }

    override fun setNewStoreUi(newStoreUi: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_NEW_STORE_UI, newStoreUi)
        }.apply()
    }

    override fun isNewStoreUi(): Int {
        return globalPrefs.getInt(PREF_KEY_IS_NEW_STORE_UI, -1)
    }

    override fun setNewLiveServiceEnabled(newLiveServiceEnabled: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, newLiveServiceEnabled)
        }.apply()
    }

    override fun getNewLiveServiceEnabled(): Int {
        return globalPrefs.getInt(PREF_KEY_NEW_LIVE_SERVICE_ENABLED, -1)
    }

    override fun getAllowExceedingCapabilitiesExo(): Int {
        return globalPrefs.getInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, -1)
    }

    override fun setAllowExceedingCapabilitiesExo(isAllowExceedingCapabilitiesExo: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_ALLOW_EXCEEDING_CAPABILITIES_EXO, isAllowExceedingCapabilitiesExo)
        }.apply()
    }

    override fun setOrgColor(color: String?) {
        globalPrefs.edit().putString(PREF_KEY_ORG_COLOR, color).apply()
    }

    override fun getOrgColor(): String? {
        return globalPrefs.getString(PREF_KEY_ORG_COLOR, "")
    }

    override fun setRestrictScreenCast(isRestrictScreenCast: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_RESTRICT_SCREEN_CAST, isRestrictScreenCast)
        }.apply()
    }

    override fun getRestrictScreenCast(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_RESTRICT_SCREEN_CAST, 0)
    }

    override fun getFreeStudyMaterialPermission(): Int {
        return prefs.getInt(
            PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION,
            AppConstants.YesNo.NO.value
        )
    }

    override fun setFreeStudyMaterialPermission(isFreeStudyMaterialPermission: Int) {
        prefs.edit().putInt(PREF_KEY_IS_FREE_STUDY_MATERIAL_PERMISSION, isFreeStudyMaterialPermission).apply()
    }

    override fun getCourseFullPermission(): Int {
        return prefs.getInt(
            PREF_KEY_IS_COURSE_FULL_PERMISSION,
            AppConstants.YesNo.NO.value
        )
    }

    override fun setCourseFullPermission(isCourseFullPermission: Int) {
        prefs.edit().putInt(PREF_KEY_IS_COURSE_FULL_PERMISSION, isCourseFullPermission).apply()
    }

    override fun getUserPermissionAccepted(): Boolean {
        return prefs.getBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, false)
    }

    override fun setUserPermissionAccepted(userPermissionAccepted: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_USER_PERMISSION_ACCEPTED, userPermissionAccepted).apply()
    }

    override fun getDefaultLanguage(): String? {
        // Falls back to "en" when no language has been saved.
        return globalPrefs.getString(PREF_KEY_DEFAULT_lANGUAGE, "en")
    }

    override fun setDefaultLanguage(defaultLanguage: String?) {
        globalPrefs.edit().putString(PREF_KEY_DEFAULT_lANGUAGE, defaultLanguage).apply()
    }

    override fun setAppIcon(icon: String?) {
        globalPrefs.edit().putString(PREF_KEY_APP_ICON, icon).apply()
    }

    override fun getAppIcon(): String? {
        return globalPrefs.getString(PREF_KEY_APP_ICON, "");
    }

    override fun getInternationalFormat(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_INTERNATIONAL_FORMAT, 0)
    }

    override fun setInternationalFormat(internationalFormat: Int) {
        globalPrefs.edit().putInt(PREF_KEY_INTERNATIONAL_FORMAT, internationalFormat).apply()
    }

    override fun setDefaultSelectedState(defaultSelectedState: String?) {
        prefs.edit().putString(PREF_KEY_DEFAULT_SELECTED_STATE, defaultSelectedState).apply()
    }

    override fun getDefaultSelectedStateValue(): String? {
        return prefs.getString(PREF_KEY_DEFAULT_SELECTED_STATE, "")
    }

    override fun setTimestamp(startTimestamp: Long) {
        prefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_DAYS, startTimestamp).apply()
    }

    override fun getTimestamp(): Long {
        // Defaults to one day in milliseconds
        return prefs.getLong(PREF_KEY_OFFLINE_DELETION_DAYS, 86400000L)
    }

    override fun setLastSyncTime(lastSyncTime: Long) {
        prefs.edit().putLong(PREF_KEY_OFFLINE_DELETION_START_TIME, lastSyncTime).apply()
    }

    override fun getLastSyncTime(): Long {
        // -1 means no value has been recorded.
        return prefs.getLong(PREF_KEY_OFFLINE_DELETION_START_TIME, -1)
    }

    override fun setOfflineDeletionOnLogout(offlineDeletionOnLogout: Int) {
        prefs.edit().putInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, offlineDeletionOnLogout).apply()
    }

    override fun getOfflineDeletionOnLogout(): Int {
        return prefs.getInt(PREF_KEY_OFFLINE_DELETION_ON_LOGOUT, -1)
    }

    override fun setDiyOrg(isDiyOrg: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_IS_DIY_ORG, isDiyOrg).apply()
    }

    override fun isDiyOrg(): Boolean {
        return prefs.getBoolean(PREF_KEY_IS_DIY_ORG, false)
    }

    override fun setCurrentUserBio(bio: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_CURRENT_USER_BIO, bio)
        }.apply()
    }

    override fun getCurrentUserBio(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_BIO, null)
    }

    override fun setCaretakerTutorId(tutorId: Int) {
        prefs.edit().putInt(CARETAKER_TUTOR_ID, tutorId).apply()
    }

    override fun getCaretakerTutorId(): Int {
        return prefs.getInt(CARETAKER_TUTOR_ID, -1)
    }

    override fun setEnquiryCaretakerTutorId(tutorId: Int) {
        prefs.edit().putInt(ENQUIRY_CARETAKER_TUTOR_ID, tutorId).apply()
    }

    override fun getEnquiryCaretakerTutorId(): Int {
        return prefs.getInt(ENQUIRY_CARETAKER_TUTOR_ID, -1)
    }

    override fun setAttestationData(value: String?) {
        prefs.edit().putString(ATTESTATION_DATA, value).apply()
    }

    override fun getAttestationData(): String? {
        return prefs.getString(ATTESTATION_DATA, null)
    }

    override fun setOrgSettings(orgDetails: OrgSettingsResponse?) {
        prefs.edit().putString(
            CACHED_ORG_DETAILS,
            gson.toJson(orgDetails)
        ).apply()
    }

    /**
     * Any exception while parsing is logged and gives null, the same result as an empty cache.
     */
    override fun getOrgSettings(): OrgSettingsResponse? {
        val stringResponse = prefs.getString(CACHED_ORG_DETAILS, "")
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
        globalPrefs.edit().putString(PREF_KEY_APP_DATE_FORMAT, appDateFormat).apply()
    }

    override fun getAppDateFormat(): String? {
        // The default is a date pattern of two-digit day, short month name and four-digit year.
        return globalPrefs.getString(PREF_KEY_APP_DATE_FORMAT, "dd MMM yyyy")
    }

    override fun setCurrencySymbol(currencySymbol: String?) {
        globalPrefs.edit().putString(PREF_KEY_CURRENCY_SYMBOL, currencySymbol).apply()
    }

    override fun getCurrencySymbolValue(): String? {
        return globalPrefs.getString(PREF_KEY_CURRENCY_SYMBOL, "")
    }

    override fun isOnboardingDone(): Boolean {
        // Reads the same key that setPipEnabled writes, and defaults to true when unset.
        return prefs.getBoolean(PREF_KEY_PIP, true)
    }

    override fun setPipEnabled(enable: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_PIP, enable).apply()
    }

    override fun setOrgName(orgName: String?) {
        globalPrefs.edit().putString(PREF_KEY_ORG_NAME, orgName).apply()
    }

    override fun setCurrentFacebookAppId(facebookAppId: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_APP_ID, facebookAppId).apply()
    }

    override fun setFacebookClientToken(facebookClientToken: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_FACEBOOK_CLIENT_TOKEN, facebookClientToken).apply()
    }

    override fun setCurrentTutorId(currentTutorId: Int) {
        prefs.edit().putInt(PREF_KEY_CURRENT_TUTOR_ID, currentTutorId).apply()
    }

    override fun getCurrentTutorId(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_TUTOR_ID, -1)
    }

    override fun setCurrentUserEmail(currentUserEmail: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_EMAIL, currentUserEmail).apply()
    }

    override fun getCurrentUserEmail(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_EMAIL, null)
    }

    override fun setCurrentUserImgUrl(currentUserImgUrl: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_IMG_URL, currentUserImgUrl).apply()
    }

    override fun getCurrentUserImgUrl(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_IMG_URL, null)
    }

    override fun setCurrentUserName(currentUserName: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_NAME, currentUserName).apply()
    }

    override fun getCurrentUserName(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_NAME, null)
    }

    override fun setCurrentUserDob(currentUserDob: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_DOB, currentUserDob).apply()
    }

    override fun getCurrentUserDob(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_DOB, null)
    }

    override fun setCurrentUserMobile(currentUserMobile: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_USER_MOBILE, currentUserMobile).apply()
    }

    override fun getCurrentUserMobile(): String? {
        return prefs.getString(PREF_KEY_CURRENT_USER_MOBILE, null)
    }

    override fun setCurrentTutorPremiumStatus(tutorPremiumStatus: Int) {
        prefs.edit()
            .putInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, tutorPremiumStatus).apply()
    }

    override fun getCurrentTutorPremiumStatus(): Int {
        return prefs.getInt(PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS, -1)
    }

    override fun setCurrentTutorPremiumType(tutorPremiumType: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, tutorPremiumType).apply()
    }

    override fun getCurrentTutorPremiumType(): String? {
        return prefs.getString(PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE, "")
    }

    /**
     * A value under this key that was written as a String would make getLong throw
     * ClassCastException, so the stored type is checked through the full map first. In that case
     * the entry is removed and this call returns 0; later calls read the Long that setOrgIdLong
     * writes.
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
     * The old entry is removed first so that an earlier String value under the same key is gone
     * before a Long is written. These are two separate edits, each applied on its own. A null
     * argument throws at the !! after the removal has already been queued, which leaves the key
     * absent.
     */
    override fun setOrgIdLong(expiryTime: Long?) {
        prefs.edit().remove(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY).apply()
        prefs.edit().putLong(PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY, expiryTime!!).apply()
    }

    override fun setCurrentTutorUpgradeToPro(currentTutorUpgradeToPro: String?) {
        prefs.edit().putString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, currentTutorUpgradeToPro)
            .apply()
    }

    override fun getCurrentTutorUpgradeToPro(): String? {
        return prefs.getString(PREF_KEY_CURRENT_TUTOR_UPGRADE_TO_PRO, null)
    }

    override fun getOfflineDownloadPrevUserId(): Int {
        // Kept in globalPrefs so it is still available after clearSession. -1 means none stored.
        return globalPrefs.getInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, -1)
    }

    override fun setOfflineDownloadPrevUserId(userId: Int) {
        globalPrefs.edit().putInt(PREF_KEY_OFFLINE_DOWNLOAD_PREV_USER_ID, userId).apply()
    }

    /**
     * Each field gets its own editor and apply, so a reader may see a mix of old and new values
     * until all three have been applied.
     */
    override fun saveCredentials(name: String?, email: String?, number: String?) {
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
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_NAME, null)
    }

    override fun getBackupUserEmail(): String? {
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_EMAIL, null)
    }

    override fun getBackupUserNumber(): String? {
        return prefs.getString(PREF_KEY_BACKUP_CURRENT_USER_LAST_USED_NUMBER, null)
    }

    override fun setOrgDrawerData(drawerData: String?) {
        prefs.edit().apply { putString(PREF_KEY_ORG_DRAWER_DATA_V2, drawerData) }.apply()
    }

    override fun getOrgDrawerData(): String? {
        return prefs.getString(PREF_KEY_ORG_DRAWER_DATA_V2, null)
    }

    override fun setRemovedGuestToken(token: String?) {
        prefs.edit().apply { putString(PREF_KEY_REMOVED_GUEST_TOKEN, token) }.apply()
    }

    override fun getRemovedGuestToken(): String? {
        return prefs.getString(PREF_KEY_REMOVED_GUEST_TOKEN, null)
    }

    override fun setNewNotiCount(count: Int) {
        prefs.edit().putInt(PREF_KEY_NEW_NOTI_COUNT, count).apply()
    }

    override fun getNewNotiCount(): Int {
        // 0 when nothing has been stored.
        return prefs.getInt(PREF_KEY_NEW_NOTI_COUNT, 0)
    }

    override fun setGuestNotifEnabled(notifEnabled: Int) {
        prefs.edit().apply { putInt(PREF_KEY_GUEST_NOTIF_ENABLED, notifEnabled) }.apply()
    }

    override fun getGuestNotifEnabled(): Int {
        return prefs.getInt(PREF_KEY_GUEST_NOTIF_ENABLED, -1)
    }

    override fun setGenericShare(genericShare: Int) {
        globalPrefs.edit().apply { putInt(PREF_KEY_IS_GENERIC_SHARE, genericShare) }.apply()
    }

    override fun getGenericShare(): Int {
        // 0 when unset.
        return globalPrefs.getInt(PREF_KEY_IS_GENERIC_SHARE, 0)
    }

    override fun setSignedUpCount(count: Int) {
        prefs.edit().apply { putInt(PREF_KEY_SIGNED_UP_COUNT, count) }.apply()
    }

    override fun setUpdateSubscriberLoading(state: Boolean) {
        prefs.edit().apply { putBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, state) }.apply()
    }

    override fun isUpdateSubscriberLoading(): Boolean {
        return prefs.getBoolean(PREF_KEY_IS_UPDATE_SUBSCRIBER_LOADING, false)
    }

    override fun setGuestTotalOrgStudents(guestTotalOrgStudents: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, guestTotalOrgStudents)
        }.apply()
    }

    override fun getGuestTotalOrgStudents(): String? {
        return prefs.getString(PREF_KEY_GUEST_TOTAL_ORG_STUDENTS, null)
    }

    /**
     * The Int key is stored as its decimal string, so key 42 becomes the entry "42". Such entries
     * share the same store, and so the same key space, with every named key and with setNamedInt.
     * They are also wiped by clearSession.
     */
    override fun setIntPair(key: Int, value: Int) {
        prefs.edit().apply {
            putInt(key.toString(), value)
        }.apply()
    }

    /**
     * Returns 0 for a key that was never set, so a stored 0 cannot be told apart from a missing
     * one.
     */
    override fun getIntByIndex(key: Int): Int {
        return prefs.getInt(key.toString(), 0)
    }

    override fun setYourScheduleHashMap(yourScheduleHashMap: String?) {
        globalPrefs.edit().apply {
            putString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, yourScheduleHashMap)
        }.apply()
    }

    override fun getYourScheduleHashMap(): String? {
        return globalPrefs.getString(PREF_KEY_YOUR_SCHEDULE_DOT_HASH_MAP, "")
    }

    /**
     * The given string is used directly as the preference key, so it must not clash with any
     * constant in the companion object.
     */
    override fun setNamedInt(videoId: String, value: Int) {
        prefs.edit().apply {
            putInt(videoId, value)
        }.apply()
    }

    /**
     * Defaults to 0 when absent.
     */
    override fun getStoredIntByKey(videoId: String): Int {
        return prefs.getInt(videoId, 0)
    }

    override fun setAppUsageStartDate(appUsageStartDate: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_APP_USAGE_START_DATE, appUsageStartDate)
        }.apply()
    }

    override fun setLastSelectedQuality(quality: String?) {
        prefs.edit().apply {
            putString(PREF_LAST_SELECTED_QUALITY, quality)
        }.apply()
    }

    override fun getLastSelectedQuality(): String? {
        return prefs.getString(PREF_LAST_SELECTED_QUALITY, "")
    }

    override fun setPurchaseCanceledCourseId(courseId: Int) {
        globalPrefs.edit().putInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, courseId).apply()
    }

    override fun getPurchaseCanceledCourseId(): Int {
        // Stored in globalPrefs, so it survives clearSession. -1 means none.
        return globalPrefs.getInt(PREF_KEY_PURCHASE_CANCELED_COURSE_ID, -1)
    }

    override fun setHandRaise(handRaise: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_HAND_RAISE, handRaise).apply()
    }

    override fun isHandRaise(): Boolean {
        return prefs.getBoolean(PREF_KEY_HAND_RAISE, false)
    }

    override fun setHandRaiseNotification(handRaise: Boolean) {
        prefs.edit().putBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, handRaise).apply()
    }

    override fun isHandRaiseNotification(): Boolean {
        return prefs.getBoolean(PREF_KEY_HAND_RAISE_NOTIFICATION, false)
    }


    override fun setYoutubeHtmlScript(script: String?) {
        prefs.edit().putString(PREF_KEY_YOUTUBE_HTML_SCRIPT, script).apply()
    }

    override fun getYoutubeHtmlScript(): String? {
        return prefs.getString(PREF_KEY_YOUTUBE_HTML_SCRIPT, "")
    }

    override fun setFeatureFlags(appPermissionStatus: Map<String, Boolean>?) {
        // A null map is ignored and the last stored flags stay.
        if (appPermissionStatus != null) {
            globalPrefs.edit()
                .apply { putString(PREF_KEY_APP_PERMISSIONS_STATUS, gson.toJson(appPermissionStatus)) }
                .apply()
        }
    }

    override fun getFeatureFlags(): Map<String, Boolean>? {
        // Returns null when no flags were ever saved.
        val type: Type = object : TypeToken<Map<String, Boolean>?>() {}.getType()
        return gson.fromJson(
            globalPrefs.getString(PREF_KEY_APP_PERMISSIONS_STATUS, ""),
            type
        )
    }

    override fun setLanguageMap(data: Map<Long, String>) {
        globalPrefs.edit()
            .apply { putString(PREF_KEY_ROADBLOCK_DATA_MAP, gson.toJson(data)) }
            .apply()
    }

    /**
     * An absent or empty entry gives an empty HashMap, never null. JSON object keys are always
     * strings, so the TypeToken is what makes Gson turn them back into Long keys. For example, a
     * map of 1 to "a" is stored as {"1":"a"} and read back with the Long key 1.
     */
    override fun getLanguageMap(): Map<Long, String> {
        val type: Type = object : TypeToken<HashMap<Long, String>?>() {}.getType()
        val sData = globalPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, "")
        return if (sData == null || sData.isEmpty()) {
            HashMap()
        } else {
            // The string is read a second time here. A write from another thread between the two
            // reads could make the parsed value differ from the one that was checked.
            gson.fromJson(
                globalPrefs.getString(PREF_KEY_ROADBLOCK_DATA_MAP, ""),
                type
            )
        }
    }

    override fun getNewLoaderFlag(): Int {
        // -1 when never set.
        return globalPrefs.getInt(PREF_KEY_IS_NEW_LOADER, -1)
    }

    override fun setNewLoader(isNewLoaderFlag: Int) {
        globalPrefs.edit().apply {
            putInt(PREF_KEY_IS_NEW_LOADER, isNewLoaderFlag)
        }.apply()
    }

    override fun setNotificationFlag(isNewNotificationFlag: Int) {
        prefs.edit().putInt(PREF_KEY_NOTIFICATION_FLAG, isNewNotificationFlag).apply()
    }

    override fun getNotificationFlag(): Int {
        return prefs.getInt(PREF_KEY_NOTIFICATION_FLAG, AppConstants.YesNo.NO.value)
    }

    override fun setAppTimeFormat(appTimeFormat: String?) {
        globalPrefs.edit().apply {
            putString(PREF_KEY_APP_TIME_FORMAT, appTimeFormat)
        }.apply()
    }

    override fun getAppTimeFormat(): String? {
        // The default pattern gives a 12-hour clock with an AM/PM marker.
        return globalPrefs.getString(PREF_KEY_APP_TIME_FORMAT, "hh:mm aa")
    }

    override fun setSelectedIds(selectedDialogIds: HashSet<String>?) {
        // A null or empty set does not overwrite the stored set, so shown ids cannot be reset
        // through this method.
        if (selectedDialogIds != null && !selectedDialogIds.isEmpty())
            prefs.edit()
                .putString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, gson.toJson(selectedDialogIds)).apply();
    }

    override fun getSelectedIds(): HashSet<String>? {
        val type: Type = object : TypeToken<HashSet<String>?>() {}.getType()
        // Returns null if no set has ever been written. Malformed JSON throws.
        return gson.fromJson(prefs.getString(PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST, ""), type)
    }

    override fun setPlatformId(platformId: Int) {
        prefs.edit().putInt(PREF_KEY_WEB_SOCKET_ENABLE, platformId).apply()
    }

    override fun getPlatformId(): Int {
        // Defaults to YES when absent.
        return prefs.getInt(PREF_KEY_WEB_SOCKET_ENABLE, AppConstants.YesNo.YES.value)
    }

    override fun setTokenExpiryTime(tokenExpiryTime: String?) {
        prefs.edit().putString(PREF_KEY_TOKEN_EXPIRY_TIME, tokenExpiryTime).apply()
    }

    override fun setUserCreatedDate(startDate: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_USER_CREATED_DATE, startDate)
        }.apply()
    }

    override fun setSortOrder(mode: AppConstants.SortOrder) {
        prefs.edit().apply {
            putInt(PREF_KEY_USER_LOGGED_IN_MODE, mode.type)
        }.apply()
    }

    override fun getSortOrder(): Int {
        // With no stored mode, the logged-out mode's type is returned.
        return prefs.getInt(PREF_KEY_USER_LOGGED_IN_MODE, AppConstants.SortOrder.MODE_LOGGED_OUT.type)
    }

    override fun setFcmDeviceId(fcmDeviceId: String?) {
        prefs.edit().apply {
            putString(PREF_KEY_FCM_DEVICE_ID, fcmDeviceId)
        }.apply()
    }

    override fun getFcmDeviceId(): String? {
        return prefs.getString(PREF_KEY_FCM_DEVICE_ID, null)
    }

    override fun setShowInfoHint(show: Boolean) {
        prefs.edit().apply {
            putBoolean(PREF_KEY_TO_SHOW_INFO_HINT, show)
        }.apply()
    }

    override fun shouldShowInfoHint(): Boolean {
        // Defaults to true, so the hint shows until it is turned off.
        return prefs.getBoolean(PREF_KEY_TO_SHOW_INFO_HINT, true)
    }

    override fun setContactUsDeeplink(deeplink: String?) {
        globalPrefs.edit().apply {
            putString(PREF_KEY_CONTACT_US_DEEPLINK, deeplink)
        }.commit()
    }

    override fun getContactUsDeeplink(): String? {
        return globalPrefs.getString(PREF_KEY_CONTACT_US_DEEPLINK, null)
    }

    companion object {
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
        const val PREF_KEY_ORG_CREATED_DATE_V2 = "PREF_KEY_ORG_CREATED_DATE_V2"
        const val PREF_KEY_USER_SETTINGS_SMS = "PREF_KEY_USER_SETTINGS_SMS"
        const val PREF_KEY_USER_SETTINGS_EMAIL = "PREF_KEY_USER_SETTINGS_EMAIL"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE = "PREF_KEY_CURRENT_TUTOR_PREMIUM_TYPE"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS = "PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS"
        const val PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY = "PREF_KEY_CURRENT_TUTOR_PREMIUM_EXPIRY"
        const val PREF_KEY_CONTACT_US_DEEPLINK = "PREF_KEY_CONTACT_US_DEEPLINK"
        const val PREF_KEY_USER_LOGGED_IN_MODE = "PREF_KEY_USER_LOGGED_IN_MODE"
        const val PREF_KEY_UTM_STR = "PREF_KEY_UTM_STR"
        const val PREF_KEY_UTM_DATA = "PREF_KEY_UTM_DATA"
        const val PREF_KEY_UTM_DATA_SYNC = "PREF_KEY_UTM_DATA_SYNC"
        const val PREF_KEY_WEB_ENGAGE_LUID = "PREF_KEY_WEB_ENGAGE_LUID"
        const val PREF_KEY_TUTOR_TAX_AMOUNT = "PREF_KEY_TUTOR_TAX_AMOUNT"
        const val PREF_KEY_CURRENT_USER_BIO = "PREF_KEY_CURRENT_USER_BIO"
        const val PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST = "PREF_KEY_ALREADY_SHOWN_DIALOGS_LIST"
        const val PREF_KEY_IS_BATCH_FULL_PERMISSION = "PREF_KEY_IS_BATCH_FULL_PERMISSION"
        const val PREF_KEY_APP_TIME_FORMAT = "PREF_KEY_APP_TIME_FORMAT"
        const val PREF_KEY_CAN_ASSIGN_LIVE_CLASS = "PREF_KEY_CAN_ASSIGN_LIVE_CLASS"
        const val PREF_KEY_ROADBLOCK_DATA_MAP = "PREF_KEY_ROADBLOCK_DATA_MAP"
        const val CACHED_ORG_DETAILS = "CACHED_ORG_DETAILS"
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
    }
}
