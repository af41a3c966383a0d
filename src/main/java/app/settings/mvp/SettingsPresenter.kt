/*
 * Declares the settings operations: local group study and email preferences, email and SMS checks,
 * notification updates, device removal and the user role.
 */
package app.settings.mvp

import app.mvp.MvpPresenter

interface SettingsPresenter<V : SettingsView> : MvpPresenter<V> {

    fun setGroupStudyPreference(isEnabled: Boolean)

    fun isGroupStudyEnabled(): Boolean

    fun setEmailPreference(isEnabled: Boolean)

    fun removeDevice()

    fun isEmailEnabled(): Boolean

    fun isEmailAvailable(): Boolean

    fun updateEmailNotification(isEmailEnabled: Boolean)

    fun isSmsEnabled(): Boolean

    fun updateSmsNotification(isEnabled: Boolean)

    fun getUserRole(): Int

    fun updateGroupStudyNotification(enable: Boolean)

}
