/*
 * Declares the media screen and presenter types, plus a repository that DI can create with no
 * arguments. MediaPresenterImpl passes its three injected dependencies to BasePresenter and adds
 * nothing.
 */
package media

import app.mvp.MvpPresenter
import app.mvp.MvpView
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface MediaPresenter<V> : MvpPresenter<V>

class MediaRepository @Inject constructor()

interface MediaView : MvpView

class MediaPresenterImpl<V> @javax.inject.Inject constructor(
    dataManager: co.valmera.app.data.DataManager,
    schedulerProvider: co.valmera.app.utils.SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : co.valmera.app.ui.base.BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), media.MediaPresenter<V>
