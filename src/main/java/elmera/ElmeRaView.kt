/*
 * View contract for showing shared data, or the lack of it.
 */
package elmera

import app.mvp.MvpView
import co.valmera.app.ui.common.appSharability.data.ElmeRaData

interface ElmeRaView : MvpView {

    fun showSharingData(elmeRaData: ElmeRaData)

    fun showNoSharingData()
}
