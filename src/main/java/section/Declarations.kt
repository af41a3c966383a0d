/*
 * Declares the section presenter contract and the section view, both without members.
 */
package section

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Types that only the DI component names so far: the plainest declarations that compile.

interface SectionPresenter<V> : MvpPresenter<V>

interface SectionView : MvpView
