/*
 * Declares a presenter interface and a view interface that only extend the MVP base types.
 */
package testseries

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface TestSeriesPresenter<V> : MvpPresenter<V>

interface TestSeriesView : MvpView
