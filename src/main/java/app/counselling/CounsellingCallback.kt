/*
 * Callback through which a view receives a loaded CounsellingModel.
 */
package app.counselling

import app.mvp.MvpView
import co.valmera.app.data.model.counselling.CounsellingModel

interface CounsellingCallback : MvpView {
    fun onCounsellingReceived(counsellingModel: CounsellingModel)
}
