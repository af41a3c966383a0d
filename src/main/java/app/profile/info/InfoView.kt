package app.profile.info

import app.mvp.MvpView
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel

/** The profile info tab as InfoPresenter drives it. */
interface InfoView : MvpView {
    /** The info sections of the profile arrived. */
    fun showInfo(infoResponseModel: InfoResponseModel)

    /** Shows or hides the loading of the info sections. */
    fun setTabsLoading(loading: Boolean)

    /** Shows or hides the pull-to-refresh indicator. */
    fun setRefreshing(refreshing: Boolean)

    /** Reloads the profile after a change, e.g. a removed parent. */
    fun refreshProfile()
}
