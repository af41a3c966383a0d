/*
 * Maps the org's login settings under data, each field through its SerializedName key except
 * isResourcesFeature, which Gson matches by its field name. The flags and values near the top are
 * boxed and stay null when the answer omits them, whereas toShowAlternateOption, guestLoginEnabled
 * and loginType default to 0, so a missing loginType reads as the OTP login. Renaming a
 * SerializedName key stops that field from being filled.
 */
package co.valmera.app.data.model.splash

import com.google.gson.annotations.SerializedName

/**
 * Org settings response (GET v2/org/settings/login: {"data": {...}}), cached as JSON by
 * AppPreferences.setOrgSettings.
 */
class OrgSettingsResponse {
    /**
     * Stays null when the answer has no data object.
     */
    @SerializedName("data")
    var data: OrgSettings? = null

    /** The org's login settings; the yes/no flags hold AppConstants.YesNo values. */
    class OrgSettings {
        /**
         * Boxed, so an absent id reads null rather than 0.
         */
        @SerializedName("orgId")
        var orgId: Int? = null

        @SerializedName("orgName")
        var orgName: String? = null

        /**
         * Like the other boxed flags here, it is null when omitted, so it equals neither YesNo
         * value.
         */
        @SerializedName("isEmailRequired")
        var isEmailRequired: Int? = null

        @SerializedName("isParentLoginAvailable")
        var isParentLoginAvailable: Int? = null

        @SerializedName("isRetryViaCallEnabled")
        var isRetryViaCallEnabled: Int? = null

        @SerializedName("isMobileVerificationRequired")
        var isMobileVerificationRequired: Int? = null

        /** Dialling code shown with the mobile field, e.g. "+91". */
        @SerializedName("countryCode")
        var countryCode: String? = null

        /** Country extension sent with a mobile number, e.g. "91". */
        @SerializedName("countryISO")
        var countryISO: String? = null

        /**
         * Boxed and null when the answer leaves it out, unlike the Int fields further down.
         */
        @SerializedName("saveUserInfoType")
        var saveUserInfoType: Int? = null

        @SerializedName("isSecondaryVisible")
        var isSecondaryVisible: Int? = null

        /** Server time stamp, cached by the login. */
        @SerializedName("dateTimeStamp")
        var dateTimeStamp: Long? = null

        /** The org's time format (e.g. "hh:mm a"), cached by the login. */
        @SerializedName("timeFormat")
        var timeFormat: String? = null

        /** 1 when the org has the batch resources feature. */
        var isResourcesFeature: Int? = null

        /** The org's live class stack, an AppConstants.LiveClassType value. */
        @SerializedName("liveClassType")
        var liveClassType: Int? = null

        /** 1 for an org of international users (roadblocks, payments). */
        @SerializedName("isInternational")
        var isInternational: Int? = null

        /** 1 when the login form offers the other way in (email instead of mobile, or back). */
        @SerializedName("toShowAlternateOption")
        var toShowAlternateOption: Int = 0

        /** 1 when a visitor may look around as a guest before signing up. */
        @SerializedName("guestLoginEnabled")
        var guestLoginEnabled: Int = 0

        /** How users log in: 0 with an OTP. */
        @SerializedName("loginType")
        var loginType: Int = 0

        /** The device's country (ISO code), which the login screen sends the settings request with. */
        @SerializedName("deviceCountry")
        var deviceCountry: String? = null

        /** The rule a mobile number must match in this org, e.g. "^[6-9][0-9]{9}$". */
        @SerializedName("mobileRegex")
        var mobileRegex: String? = null

        /** Whether the device-integrity check is repeated when a video is watched. */
        @SerializedName("safetyNetRetryEnabled")
        var safetyNetRetryEnabled: Boolean? = null
    }
}
