/*
 * Declares the home screen's view and presenter contracts, with V bound to HomeView, and an
 * injectable view model that takes no dependencies.
 */
package home

import app.mvp.MvpPresenter
import app.mvp.MvpView
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface HomeView : MvpView

interface HomePresenter<V : HomeView> : MvpPresenter<V>

class HomeViewModel @Inject constructor() : androidx.lifecycle.ViewModel()
