package app.preferences

import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants.SortOrder

/**
 * Contract for the app's stored settings and session values. Nullability is part of each contract.
 * Paired setters and getters do not always match it: setUserMobile and setAppLink accept null, but
 * getUserMobile and getAppLink return non-null String.
 */
interface AppPreferences {
    fun isOnboardingDone(): Boolean
    fun setAccessToken(value: String)
    fun getOrgId(): Int
    fun getUserType(): Int
    fun getHelpVideos(): ArrayList<HelpVideoData>
    fun setOrgId(value: Int)
    /**
     * Accepts null, and getRefreshToken may return null, so callers must handle a missing refresh
     * token.
     */
    fun setRefreshToken(value: String?)
    fun isFirstLaunch(): Boolean
    fun setUserName(value: String)
    fun setUserEmail(value: String)
    fun setUserMobile(value: String?)
    fun setFirstLaunch(value: Boolean)
    fun setUserImageUrl(value: String)
    fun setOrgName(value: String)
    fun setOrgCode(value: String)
    fun setOrgLogoUrl(value: String?)
    fun setUserType(value: Int)
    fun isNotificationEnabled(): Boolean
    fun getRefreshToken(): String?
    fun setBatchCount(value: Int)
    fun getUserName(): String
    fun setCountryCode(value: String)
    fun setTimestamp(value: Long)
    fun setNotificationEnabled(value: Boolean)
    fun getBatchCount(): Int
    fun setStudentId(value: Int)
    fun setDeviceId(value: String)
    fun getStudentId(): Int
    fun setFcmToken(value: String)
    fun setParentId(value: Int)
    fun setLanguageCode(value: String)
    fun setAppLink(value: String?)
    fun setTutorId(value: Int)
    fun setDarkModeEnabled(value: Boolean)
    fun setReferralCode(value: String)
    fun getUserEmail(): String
    fun getUserMobile(): String
    fun setLoginType(value: Int)
    fun getUserImageUrl(): String
    fun setAppTheme(value: Int)
    fun setLanguageId(value: Int)
    fun setSelectedTab(value: Int)
    fun getParentId(): Int
    fun getOrgName(): String
    fun isDarkModeEnabled(): Boolean
    fun getTutorId(): Int
    fun getOrgCode(): String
    fun getLoginType(): Int
    fun setUnreadChatCount(value: Int)
    fun getOrgLogoUrl(): String
    fun getAppTheme(): Int
    fun getCountryCode(): String
    fun getLanguageId(): Int
    fun getDeviceId(): String
    fun isTutorialShown(): Boolean
    fun getSelectedTab(): Int
    fun getUnreadChatCount(): Int
    fun getFcmToken(): String
    fun getUnreadNotificationCount(): Int
    /**
     * The user id is a nullable Long, unlike the Int ids elsewhere; getUserId can return null.
     */
    fun setUserId(value: Long?)
    fun setUnreadNotificationCount(value: Int)
    fun setDownloadQuality(value: Int)
    fun getAccessToken(): String
    fun getDownloadQuality(): Int
    fun getLanguageCode(): String
    fun setSortOrder(value: SortOrder)
    fun getVideoQuality(): Int
    /**
     * Nullable, unlike getAccessToken. Presenters and view models pass this value straight into
     * API calls.
     */
    fun getToken(): String?
    fun getAppLink(): String
    fun setOrgBannerUrl(value: String)
    /**
     * Generic keyed int store; getStoredIntByKey reads by the same key string, so writer and
     * reader must agree on it.
     */
    fun setNamedInt(key: String, value: Int)
    fun getReferralCode(): String
    fun setChatToken(value: String)
    fun getOrgBannerUrl(): String
    fun setTutorialShown(value: Boolean)
    fun setVideoQuality(value: Int)
    fun setRatingPromptShown(value: Boolean)
    fun setPlaybackSpeedIndex(value: Int)
    fun getPlaybackSpeedIndex(): Int
    fun isRatingPromptShown(): Boolean
    fun setLaunchCount(value: Int)
    fun setSessionId(value: String)
    fun getScale(): Float
    fun getLaunchCount(): Int
    fun setGuestUser(value: Boolean)
    fun setScale(value: Float)
    fun setRatingPromptCount(value: Int)
    fun setCourseCount(value: Int)
    fun getChatToken(): String
    fun setTestCount(value: Int)
    fun setOrgWebsite(value: String)
    fun getSelectedIds(): HashSet<String>
    fun setSignupType(value: Int)
    fun getRatingPromptCount(): Int
    fun setOrgCountryId(value: Int)
    fun setStateId(value: Int)
    fun setCityId(value: Int)
    fun setSupportEmail(value: String)
    fun setAppVersion(value: Int)
    fun setDefaultTabIndex(value: Int)
    fun setSupportMobile(value: String)
    fun getStudyMaterialState(): GetOverviewModel.States
    fun setChatEnabled(value: Boolean)
    fun getLanguageMap(): Map<Long?, String>
    fun getCourseCount(): Int
    /**
     * Accepts null, and getOrgSettings may return null, so readers must expect no cached settings.
     */
    fun setOrgSettings(settings: OrgSettingsResponse?)
    fun setGradeId(value: Int)
    fun getSessionId(): String
    fun getUserId(): Long?
    fun getOrgWebsite(): String
    fun getTestCount(): Int
    fun getSignupType(): Int
    fun setBoardId(value: Int)
    fun setStreamId(value: Int)
    fun isGuestUser(): Boolean
    fun getOrgCountryId(): Int
    fun setDeviceLimit(value: Int)
    fun isChatEnabled(): Boolean
    fun setCurrencySymbol(value: String)
    fun getSupportEmail(): String
    fun getStateId(): Int
    fun setActiveDeviceCount(value: Int)
    fun isStoreEnabled(): Boolean
    fun getCityId(): Int
    fun setTimeZone(value: String)
    fun setMaxVideoViews(value: Int)
    fun setStoreEnabled(value: Boolean)
    fun setWelleNia(value: FetchCardsResponseModel?)
    fun setLastOpenedScreen(value: String)
    fun getSupportMobile(): String
    fun getAppVersion(): Int
    fun setStorePurchaseCount(value: Int)
    fun getCurrencySymbol(): String
    fun isOfflineDownloadAllowed(): Boolean
    fun setSelectedIds(value: HashSet<String>)
    /**
     * Only android_key is non-null; orgName and orgCode may be absent.
     */
    fun saveCredentials(android_key: String, orgName: String?, orgCode: String?)
    fun saveUtmModel(model: UtmModel, source: String)
    fun getTimeZone(): String
    fun getLastSyncTime(): Long
    fun getLastOpenedScreen(): String
    fun setOfflineDownloadAllowed(value: Boolean)
    fun getDefaultTabIndex(): Int
    fun setLoginState(value: Int)
    fun saveFlaggedValue(key: String, value: Boolean)
    fun setPremiumStatus(value: Int)
    fun getSelectedBatchCode(): String
    fun isProfileComplete(): Boolean
    fun getGradeId(): Int
    fun setPlatformId(value: Int)
    fun setSubjectId(value: Int)
    fun getBoardId(): Int
    /**
     * Stores two ints in one call; getIntByIndex reads an int by position.
     */
    fun setIntPair(primary: Int, secondary: Int)
    fun getSelectedCourseId(): String
    fun setSelectedBatchCode(value: String)
    fun getStreamId(): Int
    fun setSelectedCourseId(value: String)
    fun setSignupSource(value: String)
    fun getSignupSource(): String
    fun getUtmSource(): String
    fun setProfileComplete(value: Boolean)
    fun getDeviceLimit(): Int
    fun getActiveDeviceCount(): Int
    fun getInstallReferrer(): String
    fun getMaxVideoViews(): Int
    fun setUtmSource(value: String)
    fun setTimetableView(value: Int)
    fun getStorePurchaseCount(): Int
    fun setInstallReferrer(value: String)
    /**
     * Long counterpart to the Int org id. It is nullable and has its own setter, setOrgIdLong.
     */
    fun getOrgIdLong(): Long?
    fun getAppVersionName(): String
    fun setOrgType(value: Int)
    fun getLoginState(): Int
    fun setAppVersionName(value: String)
    fun getOrgSettings(): OrgSettingsResponse?
    fun getUtmModel(): UtmModel
    fun setOrgThemeColor(value: String)
    fun setLanguageMap(value: Map<Long?, String>)
    fun getPremiumStatus(): Int
    fun setParentLoginEnabled(value: Boolean)
    fun getTimestamp(): Long
    fun getPlatformId(): Int
    fun setDeepLink(value: String)
    fun setLoginMethod(value: String)
    /**
     * Both tokens may be null here, unlike setAccessToken, which requires a String.
     */
    fun saveTokenPair(jwt: String?, refreshToken: String?)
    fun getOrgThemeColor(): String
    fun setReferralCount(value: Int)
    fun getDeepLink(): String
    fun setLastSyncTime(value: Long)
    fun getStoredIntByKey(key: String): Int
    fun getLoginMethod(): String
    fun getSubjectId(): Int
    fun getTimetableView(): Int
    fun setStoreUrl(value: String)
    fun setCouponCount(value: Int)
    fun setFeedbackUrl(value: String)
    fun getOrgType(): Int
    fun setPrivacyPolicyUrl(value: String)
    fun setAttendanceMode(value: Int)
    fun setTermsUrl(value: String)
    fun setCurrencyId(value: Int)
    fun getStoreUrl(): String
    fun getFeedbackUrl(): String
    fun getReferralCount(): Int
    fun getPrivacyPolicyUrl(): String
    fun isParentLoginEnabled(): Boolean
    fun setAboutUrl(value: String)
    fun setNotificationCount(value: Int)
    fun getCouponCount(): Int
    fun getIntByIndex(index: Int): Int
    fun setSyncStatus(value: Int)
    fun setReferralShown(value: Boolean)
    fun setOrgIdLong(value: Long?)
    fun setHelpUrl(value: String)
    /**
     * Flag values are nullable Booleans, so a key can be present with no value; callers must treat
     * null separately from false.
     */
    fun setFeatureFlags(value: Map<String, Boolean?>)
    fun getTermsUrl(): String
    fun getAboutUrl(): String
    fun setDownloadPath(value: String)
    fun setLastSearchQuery(value: String)
    fun getWelleNia(): FetchCardsResponseModel?
    fun getAttendanceMode(): Int
    fun setHelpVideos(videos: ArrayList<HelpVideoData>?)
    fun getCurrencyId(): Int
    fun setSelectedFilter(value: String)
    fun isReferralShown(): Boolean
    fun isSubscriptionActive(): Boolean
    fun getNotificationCount(): Int
    fun setBannerIndex(value: Int)
    fun setLiveClassCount(value: Int)
    fun setFeedbackStatus(value: Int)
    fun getHelpUrl(): String
    fun setToken(value: String)
    fun getSyncStatus(): Int
    fun setRegistrationStep(value: Int)
    fun getDownloadPath(): String
    fun getFeatureFlags(): Map<String, Boolean?>
    fun setSubscriptionActive(value: Boolean)
    fun setOrgCategory(value: Int)
    fun setOrgDescription(value: String)
    fun getLastSearchQuery(): String
    fun setUserRole(value: String)
    /**
     * Session teardown in a single call.
     */
    fun clearSession()
    fun getBannerIndex(): Int
    fun getSelectedFilter(): String
    fun setStudentCount(value: Int)
    fun getLiveClassCount(): Int
    fun getFeedbackStatus(): Int
    fun setOnboardingDone(value: Boolean)
    fun setVideoCount(value: Int)
    fun getRegistrationStep(): Int
}
