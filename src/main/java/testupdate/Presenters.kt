/*
 * Declares two view and presenter pairs; TestUpdatePresenter bounds its parameter to
 * TestUpdateView, while UpdateTestPresenter accepts any type.
 */
package testupdate

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface TestUpdateView : MvpView

interface TestUpdatePresenter<V : TestUpdateView> : MvpPresenter<V>

interface UpdateTestPresenter<V> : MvpPresenter<V>

interface UpdateTestView : MvpView
