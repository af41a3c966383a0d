/*
 * Declares the link-student and search-student view and presenter contracts on the MVP base types,
 * adding no members.
 */
package linkstudent

import app.mvp.MvpPresenter
import app.mvp.MvpView

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface LinkStudentView : MvpView

interface LinkStudentPresenter<V : LinkStudentView> : MvpPresenter<V>

interface SearchStudentPresenter<V> : MvpPresenter<V>

interface SearchStudentView : MvpView
