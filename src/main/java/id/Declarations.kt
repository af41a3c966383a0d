/*
 * Declares the info fragment's presenter and view contracts, with V left unbounded.
 */
package id

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface InfoFragmentPresenter<V> : MvpPresenter<V>

interface InfoFragmentView : MvpView
