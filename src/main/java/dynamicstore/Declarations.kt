/*
 * Declares empty presenter and view interfaces extending the MVP base types, with no
 * implementation.
 */
package dynamicstore

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface DynamicStorePresenter<V> : MvpPresenter<V>

interface DynamicStoreView : MvpView
