/*
 * Callbacks the presenter fires when fetches or class writes finish.
 */
package xd

import app.mvp.MvpView

interface ClassTimingView : MvpView {

    fun onClassAdded()
    fun onClassUpdated()
    fun onFetchFailed()
    fun onFacultiesFetched()
    fun onSubjectsFetched()
}
