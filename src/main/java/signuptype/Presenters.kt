/*
 * Declares the signup-type view and presenter contracts in two spellings: SignupTypePresenter
 * requires a SignupTypeView, while SignUpTypePresenter accepts any view type.
 */
package signuptype

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface SignupTypeView : MvpView

interface SignupTypePresenter<V : SignupTypeView> : MvpPresenter<V>

interface SignUpTypePresenter<V> : MvpPresenter<V>

interface SignUpTypeView : MvpView
