/*
 * Declares the store batch detail presenter and view contracts; the presenter's view type has no
 * bound.
 */
package storebatchdetail

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface StoreBatchDetailPresenter<V> : MvpPresenter<V>

interface StoreBatchDetailView : MvpView
