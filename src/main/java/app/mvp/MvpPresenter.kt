/*
 * attachView and detachView are aliases that simply forward to onAttach and onDetach.
 */
package app.mvp

/**
 * A presenter bound to one view at a time, from the screen's creation to its destruction.
 */
interface MvpPresenter<V> {
    fun onAttach(mvpView: V)

    fun onDetach()

    fun attachView(mvpView: V) = onAttach(mvpView)

    fun detachView() = onDetach()
}
