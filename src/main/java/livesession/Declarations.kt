/*
 * Declares the coupon courses and live session presenters and the session view, all without
 * members.
 */
package livesession

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface CouponCoursesPresenter<V> : MvpPresenter<V>

interface LiveSessionPresenter<V> : MvpPresenter<V>

interface SessionView : MvpView
