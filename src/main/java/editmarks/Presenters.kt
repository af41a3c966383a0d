/*
 * Declares two view interfaces and two presenter interfaces extending the MVP base types, none
 * with members or implementations.
 */
package editmarks

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface EditMarksView : MvpView

/**
 * Only views implementing EditMarksView can be paired with this presenter.
 */
interface EditMarksPresenter<V : EditMarksView> : MvpPresenter<V>

/**
 * Unlike EditMarksPresenter, V here is unbounded.
 */
interface EditTestMarksPresenter<V> : MvpPresenter<V>

interface EditTestMarksView : MvpView
