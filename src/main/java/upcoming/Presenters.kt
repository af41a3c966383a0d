/*
 * Declares two views and a presenter interface whose type parameter is bounded by UpcomingFeeView,
 * not UpcomingView.
 */
package upcoming

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface UpcomingFeeView : MvpView

interface UpcomingFeePresenter<V : UpcomingFeeView> : MvpPresenter<V>

interface UpcomingView : MvpView
