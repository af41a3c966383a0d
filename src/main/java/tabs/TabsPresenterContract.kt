package tabs

import app.mvp.MvpPresenter
import app.mvp.MvpView

/**
 * Contract for a presenter that loads store tabs into a view of type V.
 */
interface TabsPresenterContract<V : MvpView> : MvpPresenter<V> {
    fun fetchTabs()
}
