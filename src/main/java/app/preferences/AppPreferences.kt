/*
 * Declares a key-value store of app and session settings: tokens, organisation details, user and
 * tutor identity, feature switches, counters and cached API models. Most members are set/get pairs
 * over one value each. A few write several values in one call or take their key from the caller.
 * Several pairs disagree on nullability or type between writer and reader, so the implementing
 * class decides how values are converted. Storage, defaults and persistence are left to the
 * implementing class.
 */
package app.preferences

import co.valmera.app.data.model.wellenia.cards.FetchCardsResponseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.splash.OrgSettingsResponse
import co.valmera.app.data.model.utm.UtmModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.utils.AppConstants.SortOrder

interface AppPreferences {
    fun isOnboardingDone(): Boolean
    /**
     * Takes a non-null String, unlike the nullable saveAccessToken and saveAccessToken2 further
     * down. getAccessToken still returns String?, so readers must handle null.
     */
    fun setAccessToken(value: String)
    /**
     * Int organisation id. getOrgIdLong and setOrgIdLong form a separate nullable Long pair, and
     * whether both read one stored value depends on the implementation.
     */
    fun getOrgId(): Int
    fun getUserType(): Int
    /**
     * May return null, so callers must null-check before iterating; setHelpVideos also accepts
     * null.
     */
    fun getHelpVideos(): ArrayList<HelpVideoData>?
    fun setOrgId(value: Int)
    /**
     * Accepts null. getRefreshToken and getRefreshToken2 are distinct readers, and saveTokenPair
     * also writes a refresh token, so check in the implementation which reader returns the value
     * written here.
     */
    fun setRefreshToken(value: String?)
    fun isFirstLaunch(): Boolean
    fun setUserName(value: String)
    fun setUserEmail(value: String)
    /**
     * Takes String? but getUserMobile returns a non-null String, so the implementation must turn a
     * stored null into some non-null value on read. setOrgName, setOrgLogoUrl, setAppLink and
     * setCurrencySymbol have the same nullable-in, non-null-out shape.
     */
    fun setUserMobile(value: String?)
    fun setFirstLaunch(value: Boolean)
    fun setUserImageUrl(value: String)
    fun setOrgName(value: String?)
    fun setOrgCode(value: String)
    fun setOrgLogoUrl(value: String?)
    fun setUserType(value: Int)
    fun isNotificationEnabled(): Boolean
    fun getRefreshToken(): String?
    fun setBatchCount(value: Int)
    fun getUserName(): String
    /**
     * Unlike those setters, this value stays nullable when read back through getCountryCode, so
     * callers must handle null.
     */
    fun setCountryCode(value: String?)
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
    fun getCountryCode(): String?
    fun getLanguageId(): Int
    fun getDeviceId(): String
    fun isTutorialShown(): Boolean
    fun getSelectedTab(): Int
    fun getUnreadChatCount(): Int
    fun getFcmToken(): String
    fun getUnreadNotificationCount(): Int
    /**
     * Nullable Long user id. getCurrentUserId and setCurrentUserId form a different Int pair, so
     * one cannot be passed where the other is expected without a conversion.
     */
    fun setUserId(value: Long?)
    fun setUnreadNotificationCount(value: Int)
    fun setDownloadQuality(value: Int)
    fun getAccessToken(): String?
    fun getDownloadQuality(): Int
    fun getLanguageCode(): String
    /**
     * Takes a SortOrder, yet getSortOrder returns Int, so readers get an Int form of the order
     * rather than a SortOrder; the mapping between them lives in the implementation.
     */
    fun setSortOrder(value: SortOrder)
    fun getVideoQuality(): Int
    /**
     * Nullable, like getAccessToken. Presenters and view models pass this value straight into
     * API calls.
     */
    fun getToken(): String?
    fun getAppLink(): String
    fun setOrgBannerUrl(value: String)
    /**
     * Writes an Int under a key chosen by the caller rather than a fixed one, so every writer and
     * reader must spell the key identically. getStoredIntByKey also reads an Int by String key.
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
    /**
     * Nullable set; setSelectedIds accepts null too, so callers must handle a missing selection.
     */
    fun getSelectedIds(): HashSet<String>?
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
    /**
     * Returns a non-null map keyed by Long. setLanguageMap replaces it as a whole, and no method
     * here changes a single entry.
     */
    fun getLanguageMap(): Map<Long, String>
    fun getCourseCount(): Int
    /**
     * The organisation settings model is stored and read through getOrgSettings as one nullable
     * object.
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
    fun setCurrencySymbol(value: String?)
    fun getSupportEmail(): String
    fun getStateId(): Int
    fun setActiveDeviceCount(value: Int)
    fun isStoreEnabled(): Boolean
    fun getCityId(): Int
    fun setTimeZone(value: String)
    fun setMaxVideoViews(value: Int)
    /**
     * Takes an Int while isStoreEnabled returns Boolean, so the implementation decides which Int
     * values read back as true. setWebStoreEnabled and getWebStoreEnabled keep a separate Int
     * pair.
     */
    fun setStoreEnabled(value: Int)
    /**
     * Stores a nullable cards response model, read back through getWelleNia.
     */
    fun setWelleNia(value: FetchCardsResponseModel?)
    fun setLastOpenedScreen(value: String)
    fun getSupportMobile(): String
    fun getAppVersion(): Int
    fun setStorePurchaseCount(value: Int)
    fun getCurrencySymbol(): String
    fun isOfflineDownloadAllowed(): Boolean
    fun setSelectedIds(value: HashSet<String>?)
    /**
     * All three values may be null.
     */
    fun saveCredentials(android_key: String?, orgName: String?, orgCode: String?)
    fun saveUtmModel(model: UtmModel?, source: String?)
    fun getTimeZone(): String
    fun getLastSyncTime(): Long
    fun getLastOpenedScreen(): String
    fun setOfflineDownloadAllowed(value: Boolean)
    fun getDefaultTabIndex(): Int
    fun setLoginState(value: Int)
    /**
     * The key may be null here, unlike in setNamedInt and getStoredIntByKey, which take non-null
     * keys; what a null key does is defined by the implementation.
     */
    fun saveFlaggedValue(key: String?, value: Boolean)
    fun setPremiumStatus(value: Int)
    fun getSelectedBatchCode(): String
    fun isProfileComplete(): Boolean
    fun getGradeId(): Int
    fun setPlatformId(value: Int)
    fun setSubjectId(value: Int)
    fun getBoardId(): Int
    /**
     * Writes two Int values in one call, so they change together rather than through two separate
     * setters.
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
    fun getOrgIdLong(): Long?
    fun getAppVersionName(): String
    fun setOrgType(value: Int)
    fun getLoginState(): Int
    fun setAppVersionName(value: String)
    fun getOrgSettings(): OrgSettingsResponse?
    fun getUtmModel(): UtmModel?
    fun setOrgThemeColor(value: String)
    fun setLanguageMap(value: Map<Long, String>)
    fun getPremiumStatus(): Int
    fun setParentLoginEnabled(value: Boolean)
    fun getTimestamp(): Long
    fun getPlatformId(): Int
    fun setDeepLink(value: String)
    fun setLoginMethod(value: String)
    /**
     * Writes the jwt and the refresh token together, both nullable, so a response carrying both
     * can update them in one step instead of through the single-value setters.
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
    /**
     * Counts are keyed by attachment name alone, so two attachments with the same name share one
     * count; setAttachmentDownloadCount writes the value read here.
     */
    fun getAttachmentDownloadCount(attachmentName: String): Int
    fun setAttachmentDownloadCount(attachmentName: String, count: Int)
    fun setSyncStatus(value: Int)
    fun setReferralShown(value: Boolean)
    fun setOrgIdLong(value: Long?)
    fun setHelpUrl(value: String)
    /**
     * Both the map and each flag may be null, so a reader of getFeatureFlags must tell apart a
     * null map, an absent key and a key mapped to null.
     */
    fun setFeatureFlags(value: Map<String, Boolean?>?)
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
    /**
     * Takes a non-null String although getToken returns String?. Whether it writes the same value
     * as setAccessToken or saveAccessToken depends on the implementation.
     */
    fun setToken(value: String)
    fun getSyncStatus(): Int
    fun setRegistrationStep(value: Int)
    fun getDownloadPath(): String
    fun getFeatureFlags(): Map<String, Boolean?>?
    fun setSubscriptionActive(value: Boolean)
    fun setOrgCategory(value: Int)
    fun setOrgDescription(value: String)
    fun getLastSearchQuery(): String
    fun setUserRole(value: String)
    fun clearSession()
    fun getBannerIndex(): Int
    fun getSelectedFilter(): String
    fun setStudentCount(value: Int)
    fun getLiveClassCount(): Int
    fun getFeedbackStatus(): Int
    fun setOnboardingDone(value: Boolean)
    fun setVideoCount(value: Int)
    fun getRegistrationStep(): Int

    /**
     * Many switches from here on are passed as Int rather than Boolean, with no range stated, so
     * each flag's meaning rests on the values its writer and readers agree on.
     */
    fun setBatchesEnabled(isBatchesEnabled: Int)
    fun setSendSmsEnabledStatus(isSendSmsEnabledStatus: Int)
    fun getSendSmsEnabledStatus(): Int
    fun setPostfix(postfix: Int)
    fun getPostFix(): Int
    fun getBatchesEnabled(): Int
    fun setSubAdmin(isSubAdmin: Int)
    fun getSubAdminStatus(): Int
    fun setDiySubAdmin(IsDiySubAdmin: Int)
    fun setDiySubAdminPremiumStatus(IsDiySubAdminPremiumStatus: Int)
    fun getDiySubAdmin(): Int
    fun setSubAdminSettingsEnabled(isSubAdminSettingsEnabled: Int)
    fun getSubAdminSettingsEnabled(): Int
    fun setDiy(isDiy: Int)
    fun getDiyStatus(): Int
    /**
     * saveAccessToken2 and saveAccessToken are distinct nullable writers. Which of them
     * getAccessToken and getToken read is decided by the implementing class.
     */
    fun saveAccessToken2(accessToken: String?)
    fun saveAccessToken(accessToken: String?)
    fun getRefreshToken2(): String?
    fun saveSessionToken(sessionToken: String?)
    fun setAmsSessionId(amsSessionId: String?)
    fun getAmsSessionId(): String?
    fun getGuestId(): Int
    fun setGuestId(guestId: Int)
    fun getCurrentUserId(): Int
    fun setCurrentUserId(id: Int)
    fun getCurrentUserRenewalStatus(): Int
    fun setCurrentUserRenewalStatus(renewalStatus: Int)
    /**
     * Parents are held as one nullable String, so any list structure is encoded by the writer and
     * decoded by the reader. getCurrentParentChildren and setCurrentParentChildren follow the same
     * shape.
     */
    fun getCurrentStudentParents(): String?
    fun setCurrentStudentParents(parents: String?)
    fun getCurrentParentViewingStudentId(): Int
    fun setCurrentParentViewingStudentId(id: Int)
    fun getCurrentParentId(): Int
    fun setCurrentParentId(id: Int)
    fun getCurrentParentChildren(): String?
    fun setCurrentParentChildren(children: String?)
    fun setCurrentStudentId(studentId: Int)
    fun getCurrentStudentId(): Int
    fun getApplyEnabled(): Int
    fun setGroupStudyEnabled(groupStudyEnabled: Int)
    fun getGroupStudyEnabled(): Int
    fun setBatchFullPermission(isCourseFullPermission: Int)
    fun getBatchFullPermission(): Int
    fun setEnquiryEnabled(isEnquiryEnabled: Int)
    fun getEnquiryEnabled(): Int
    fun setGoogleApiKey(googleApiKey: String?)
    fun getUtmStr(): String?
    fun setUtmDataSync(isSynced: Boolean)
    fun isUtmDataSynced(): Boolean
    fun setUtmParamsSentOnSignup(isSent: Boolean)
    fun isUtmParamsSentOnSignup(): Boolean
    fun setUserSignup(isUserSignup: Boolean)
    fun isUserSignup(): Boolean
    fun setWatermarkActive(isWatermarkActive: Int)
    fun getWatermarkActive(): Int
    fun setCourseMaxCoupon(courseMaxCoupon: String?)
    fun getCourseMaxCoupon(): String?
    fun setImgMarketing(imgMarketing: String?)
    fun getImgMarketing(): String?
    fun setFreeStudyMaterialCount(tutorId: Int)
    fun setWebStoreUrl(url: String?)
    fun getWebStoreUrl(): String?
    fun setCourseMultipleValidityEnabled(isCourseMultipleValidityEnabled: Int)
    fun getCourseMultipleValidityEnabled(): Int
    fun getWebEngageLuid(): String?
    fun setWebEngageLuid(webEngageId: String?)
    fun setVisitedLiveClassChats(isVisited: Boolean)
    fun hasVisitedLiveClassChats(): Boolean
    fun isNotificationsSoundEnabled(): Boolean
    fun setNotificationsSoundEnabled(enabled: Boolean)
    fun isNotificationsVibrateEnabled(): Boolean
    fun setNotificationsVibrate(enabled: Boolean)
    fun setUserSettingsNotifications(userSettingsNotifications: Int)
    fun getUserSettingsEmail(): Int
    fun setUserSettingsEmail(userSettingsEmail: Int)
    fun getUserSettingsSms(): Int
    fun setUserSettingsSms(userSettingsSms: Int)
    /**
     * Count and date are separate values, and no method here updates both together.
     */
    fun setTooltipCount(count: Int)
    fun getTooltipCount(): Int
    /**
     * The date is a nullable String in whatever format the writer chose, so any comparison must
     * parse it in that same format.
     */
    fun setTooltipDate(date: String?)
    fun getTooltipDate(): String?
    fun getCanAssignLiveClass(): Int
    fun setCanAssignLiveClass(isCanAssignLiveClass: Int)
    fun setLastUsedEmailAddress(email: String?)
    fun getLastUsedEmailAddress(): String?
    fun setLastUsedMobileNumber(mobileNumber: String?)
    fun getLastUsedMobileNumber(): String?
    fun setSubscriberDataFlag(isSubscriberData: Boolean)
    fun isSubscriberData(): Boolean
    /**
     * Returns a non-null String, separate from the Boolean that isSubscriberData reads and
     * setSubscriberDataFlag writes.
     */
    fun getSubscriberData(): String
    fun setActiveSubscriber(isActiveSubscriber: Int)
    fun setVoiceNoteFlag(shouldShowVoiceNoteOption: Int)
    fun getXLoginOrgId(): Int
    fun setAppReviewerStatus(isAppReviewer: Int)
    fun setWebStoreEnabled(webStoreEnabled: Int)
    fun getWebStoreEnabled(): Int
    fun setNewStoreUi(newStoreUi: Int)
    /**
     * Despite the is prefix, this returns Int, written by setNewStoreUi.
     */
    fun isNewStoreUi(): Int
    fun setNewLiveServiceEnabled(newLiveServiceEnabled: Int)
    fun getNewLiveServiceEnabled(): Int
    fun getAllowExceedingCapabilitiesExo(): Int
    fun setAllowExceedingCapabilitiesExo(isAllowExceedingCapabilitiesExo: Int)
    fun setOrgColor(color: String?)
    fun getOrgColor(): String?
    fun setRestrictScreenCast(isRestrictScreenCast: Int)
    fun getRestrictScreenCast(): Int
    fun getFreeStudyMaterialPermission(): Int
    fun setFreeStudyMaterialPermission(isFreeStudyMaterialPermission: Int)
    fun getCourseFullPermission(): Int
    fun setCourseFullPermission(isCourseFullPermission: Int)
    fun getUserPermissionAccepted(): Boolean
    fun setUserPermissionAccepted(userPermissionAccepted: Boolean)
    fun getDefaultLanguage(): String?
    fun setDefaultLanguage(defaultLanguage: String?)
    fun setAppIcon(icon: String?)
    fun getAppIcon(): String?
    fun getInternationalFormat(): Int
    fun setInternationalFormat(internationalFormat: Int)
    fun setDefaultSelectedState(defaultSelectedState: String?)
    fun getDefaultSelectedStateValue(): String?
    fun setOfflineDeletionOnLogout(offlineDeletionOnLogout: Int)
    fun getOfflineDeletionOnLogout(): Int
    fun setDiyOrg(isDiyOrg: Boolean)
    fun isDiyOrg(): Boolean
    fun setCurrentUserBio(bio: String?)
    fun getCurrentUserBio(): String?
    fun setCaretakerTutorId(tutorId: Int)
    fun getCaretakerTutorId(): Int
    fun setEnquiryCaretakerTutorId(tutorId: Int)
    fun getEnquiryCaretakerTutorId(): Int
    fun setAttestationData(value: String?)
    fun getAttestationData(): String?
    fun setAppDateFormat(appDateFormat: String?)
    fun getAppDateFormat(): String?
    fun getCurrencySymbolValue(): String?
    fun setPipEnabled(enable: Boolean)
    fun setCurrentFacebookAppId(facebookAppId: String?)
    fun setFacebookClientToken(facebookClientToken: String?)
    fun setCurrentTutorId(currentTutorId: Int)
    fun getCurrentTutorId(): Int
    fun setCurrentUserEmail(currentUserEmail: String?)
    fun getCurrentUserEmail(): String?
    fun setCurrentUserImgUrl(currentUserImgUrl: String?)
    fun getCurrentUserImgUrl(): String?
    fun setCurrentUserName(currentUserName: String?)
    fun getCurrentUserName(): String?
    fun setCurrentUserDob(currentUserDob: String?)
    fun getCurrentUserDob(): String?
    fun setCurrentUserMobile(currentUserMobile: String?)
    fun getCurrentUserMobile(): String?
    fun setCurrentTutorPremiumStatus(tutorPremiumStatus: Int)
    fun getCurrentTutorPremiumStatus(): Int
    fun setCurrentTutorPremiumType(tutorPremiumType: String?)
    fun getCurrentTutorPremiumType(): String?
    fun setCurrentTutorUpgradeToPro(currentTutorUpgradeToPro: String?)
    fun getCurrentTutorUpgradeToPro(): String?
    fun getOfflineDownloadPrevUserId(): Int
    fun setOfflineDownloadPrevUserId(userId: Int)
    /**
     * No setter in this interface uses these backup names, so what they return depends on how the
     * implementation fills them.
     */
    fun getBackupUserName(): String?
    fun getBackupUserEmail(): String?
    fun getBackupUserNumber(): String?
    fun setOrgDrawerData(drawerData: String?)
    fun getOrgDrawerData(): String?
    fun setRemovedGuestToken(token: String?)
    fun getRemovedGuestToken(): String?
    fun setNewNotiCount(count: Int)
    fun getNewNotiCount(): Int
    fun setGuestNotifEnabled(notifEnabled: Int)
    fun getGuestNotifEnabled(): Int
    fun setGenericShare(genericShare: Int)
    fun getGenericShare(): Int
    fun setSignedUpCount(count: Int)
    fun setUpdateSubscriberLoading(state: Boolean)
    fun isUpdateSubscriberLoading(): Boolean
    fun setGuestTotalOrgStudents(guestTotalOrgStudents: String?)
    fun getGuestTotalOrgStudents(): String?
    fun setYourScheduleHashMap(yourScheduleHashMap: String?)
    fun getYourScheduleHashMap(): String?
    fun setAppUsageStartDate(appUsageStartDate: String?)
    fun setLastSelectedQuality(quality: String?)
    fun getLastSelectedQuality(): String?
    fun setPurchaseCanceledCourseId(courseId: Int)
    fun getPurchaseCanceledCourseId(): Int
    fun setHandRaise(handRaise: Boolean)
    fun isHandRaise(): Boolean
    fun setHandRaiseNotification(handRaise: Boolean)
    fun isHandRaiseNotification(): Boolean
    fun setYoutubeHtmlScript(script: String?)
    fun getYoutubeHtmlScript(): String?
    fun getNewLoaderFlag(): Int
    fun setNewLoader(isNewLoaderFlag: Int)
    fun setNotificationFlag(isNewNotificationFlag: Int)
    fun getNotificationFlag(): Int
    fun setAppTimeFormat(appTimeFormat: String?)
    fun getAppTimeFormat(): String?
    fun setTokenExpiryTime(tokenExpiryTime: String?)
    /**
     * The date is held as a nullable String with no getter among these methods;
     * setAppUsageStartDate and setTokenExpiryTime likewise store Strings with no getter.
     */
    fun setUserCreatedDate(startDate: String?)
    fun getSortOrder(): Int
    fun setFcmDeviceId(fcmDeviceId: String?)
    fun getFcmDeviceId(): String?
    fun setShowInfoHint(show: Boolean)
    fun shouldShowInfoHint(): Boolean
    fun setContactUsDeeplink(deeplink: String?)
    fun getContactUsDeeplink(): String?
    /**
     * The backend's base URL; by default the backend stand-in on this machine.
     */
    fun getBaseUrl(): String
    /**
     * Takes a non-null String, so this method can replace the URL read by getBaseUrl but cannot
     * set it to null.
     */
    fun setBaseUrl(value: String)
}
