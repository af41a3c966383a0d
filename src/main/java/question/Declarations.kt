/*
 * Declares two presenter interfaces and an injectable implementation of each. Both implementations
 * take all their behaviour from BasePresenter and need the same three values.
 */
package question

import app.mvp.MvpPresenter

// Types that only the DI component names so far: the plainest declarations that compile.

interface SingleQuesPresenter<V> : MvpPresenter<V>

/**
 * Has no view bound, so V can be any type.
 */
interface QuestionPresenter<V> : app.mvp.MvpPresenter<V>

/**
 * Hands its three values to BasePresenter unchanged.
 */
class QuestionPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), QuestionPresenter<V>

/**
 * Built exactly like QuestionPresenterImpl but exposed as SingleQuesPresenter.
 */
class SingleQuesPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), SingleQuesPresenter<V>
