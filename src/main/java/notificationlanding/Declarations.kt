/*
 * Declares the landing screen's presenter and view contracts. Neither adds any members to the MVP
 * base types.
 */
package notificationlanding

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface NotificationLandingPresenter<V> : MvpPresenter<V>

interface NotificationLandingView : MvpView
