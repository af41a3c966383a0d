/*
 * Declares two view and presenter pairs for item selection, all without members.
 */
package selectitem

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface SelectItemView : MvpView

/**
 * Bounded by MvpView, so it accepts any view, not only SelectItemView.
 */
interface SelectItemPresenter<V : MvpView> : MvpPresenter<V>

interface SelectPresenter<V> : MvpPresenter<V>

interface SelectView : MvpView
