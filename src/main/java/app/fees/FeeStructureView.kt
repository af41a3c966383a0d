/*
 * Screen callbacks for showing loading, a fee structure, or an integer error code.
 */
package app.fees

import app.mvp.MvpView
import co.valmera.app.data.model.payments.structure.FeeStructureModel

interface FeeStructureView : MvpView {
    fun showLoader()
    fun showFeeStructure(feeStructure: FeeStructureModel)
    override fun showError(errorCode: Int)
}
