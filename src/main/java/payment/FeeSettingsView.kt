/*
 * View contract that receives one FeeSettings object to display.
 */
package payment

import co.valmera.app.data.model.payments.settings.FeeSettings

import app.mvp.MvpView

interface FeeSettingsView : MvpView {
    fun showFeeSettings(feeSettings: FeeSettings)
}
