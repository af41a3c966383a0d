/*
 * Callback through which the presenter hands the loaded store tabs to the screen.
 */
package tabs

import app.mvp.MvpView
import co.valmera.app.data.model.videostore.storetabs.TabModel
import java.util.ArrayList

interface TabsView : MvpView {
    fun showTabs(tabs: ArrayList<TabModel>)
}
