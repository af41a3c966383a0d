/*
 * Declares two presenter contracts, one for conversations and one for messages. Each has an
 * injectable implementation that forwards its dependencies to BasePresenter.
 */
package chatcommon

import app.mvp.MvpPresenter
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Types that only the DI component names so far: the plainest declarations that compile.

interface ConversationsPresenter<V> : MvpPresenter<V>

/**
 * Both implementations take the same three dependencies in the same order, so one set of bindings
 * serves either.
 */
class ConversationsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ConversationsPresenter<V>

interface MessagesPresenter<V> : MvpPresenter<V>

class MessagesPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MessagesPresenter<V>
