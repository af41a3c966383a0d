/*
 * Callbacks the settings presenter uses to report device removal and failed setting updates.
 */
package app.settings.mvp

import app.mvp.MvpView

interface SettingsView : MvpView {

    fun onDeviceRemoved()

    fun onSmsSettingError()

    fun onGroupStudySettingError()

    fun onEmailSettingError()

}
