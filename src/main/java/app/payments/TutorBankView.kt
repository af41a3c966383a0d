/*
 * Defines the MVP view contract for a tutor bank details screen: show given details, refresh them,
 * and expose its BaseActivity.
 */
package app.payments

import app.mvp.MvpView
import co.valmera.app.data.model.payments.TutorBankDetailsModel
import co.valmera.app.ui.base.BaseActivity

interface TutorBankView : MvpView {

    fun showBankDetails(tutorBankDetails: TutorBankDetailsModel.TutorBankDetails?)

    fun getBaseActivity(): BaseActivity

    fun refreshBankDetails()

}
