/*
 * Screen callbacks that the timing presenter uses for timings, the empty state, and delete
 * progress and success.
 */
package batch.timing

import app.mvp.MvpView

interface WelmeVanView : MvpView {
    fun showTimings()
    fun showNoTimings()
    fun removeClassItem(position: Int)
    fun showDeleteProgress()
    fun hideDeleteProgress()
    fun showDeleteSuccess()
}
