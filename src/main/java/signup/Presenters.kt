/*
 * Declares the signup presenter contract, whose view type has no bound, and several injectable
 * classes that carry no members of their own.
 */
package signup

import app.mvp.MvpPresenter
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface SignupPresenter<V> : MvpPresenter<V>

/**
 * It is open so that other classes can extend it, and it adds nothing to ViewModel.
 */
open class CookieHelper : androidx.lifecycle.ViewModel()

class SignupHelper @Inject constructor()

class SignupViewModel @Inject constructor(p0: co.valmera.app.data.DataManager, p1: io.reactivex.disposables.CompositeDisposable, p2: co.valmera.app.utils.SchedulerProvider, p3: base.BaseViewModel) : androidx.lifecycle.ViewModel()
