/*
 * Binds three notification switches and a remove-device button to the presenter in onCreate. Each
 * switch is first set from the presenter's stored value and only then given a listener, so the
 * initial value sends no update. A user change goes to the presenter. On an error callback the
 * switch is flipped back under the reverting flag, so the flip itself is not sent again.
 */
package co.valmera.app.ui.common.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.settings.mvp.SettingsPresenter
import app.settings.mvp.SettingsView
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity

/**
 * The user's settings, through the first commit's SettingsPresenter: email (where the user has an
 * address), SMS and group study notifications, each kept only once the backend saves it (a
 * failure turns the switch back), and removing this device from notifications.
 */
class SettingsActivity : BaseActivity(), SettingsView {
    @JvmField var presenter: SettingsPresenter<SettingsView>? = null

    private lateinit var email: SwitchCompat
    private lateinit var sms: SwitchCompat
    private lateinit var groupStudy: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectSettingsActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_settings)
        // With no presenter the screen keeps its layout but binds no view or listener.
        val presenter = presenter ?: return
        email = findViewById(R.id.switch_email)
        sms = findViewById(R.id.switch_sms)
        groupStudy = findViewById(R.id.switch_group_study)
        // Without an available email address the email switch stays visible but cannot be changed.
        email.isEnabled = presenter.isEmailAvailable()
        bind(email, presenter.isEmailEnabled()) { presenter.updateEmailNotification(it) }
        bind(sms, presenter.isSmsEnabled()) { presenter.updateSmsNotification(it) }
        bind(groupStudy, presenter.isGroupStudyEnabled()) { presenter.updateGroupStudyNotification(it) }
        findViewById<View>(R.id.btn_remove_device).setOnClickListener { presenter.removeDevice() }
    }

    /** Set while a switch is turned back, so that turning it back sends nothing. */
    private var reverting = false

    private fun bind(switch: SwitchCompat, on: Boolean, changed: (Boolean) -> Unit) {
        switch.isChecked = on
        switch.setOnCheckedChangeListener { _, checked -> if (!reverting) changed(checked) }
    }

    /** Turns [switch] back to what it showed before the failed change. */
    private fun revert(switch: SwitchCompat) {
        reverting = true
        // Example: SMS is turned on and the change is rejected, so the switch goes from on back to
        // off. CompoundButton calls the listener during this assignment, which is why the flag
        // must already be set.
        switch.isChecked = !switch.isChecked
        reverting = false
    }

    override fun onEmailSettingError() = revert(email)

    override fun onSmsSettingError() = revert(sms)

    override fun onGroupStudySettingError() = revert(groupStudy)

    override fun onDeviceRemoved() {
        showMessage(getString(R.string.settings_device_removed))
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
