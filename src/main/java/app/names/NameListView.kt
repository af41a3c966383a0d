/*
 * Screen callback that receives a loaded list of NameId entries.
 */
package app.names

import app.mvp.MvpView
import co.valmera.app.data.model.base.NameId
import java.util.ArrayList

interface NameListView : MvpView {
    fun onNamesLoaded(names: ArrayList<NameId>)
}
