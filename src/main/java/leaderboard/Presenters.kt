package leaderboard

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface LeaderboardPresenter<V> : MvpPresenter<V>

// The leaderboard screen's view, and the presenter contract it holds (the component also names
// them LeaderBoardView and LeaderBoardPresenter).
interface LeaderboardView : MvpView

interface Presenter<V : LeaderboardView> : MvpPresenter<V>

class LeaderboardPresenterImpl<V : LeaderboardView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), LeaderboardPresenter<V>, Presenter<V>
