/*
 * Declares the fee structures presenter implementation, which passes its dependencies to
 * BasePresenter and takes on feestructures.FeeStructuresPresenter, along with two presenter
 * interfaces.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.MvpPresenter

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
class FeeStructuresPresenterImpl<V : feestructures.FeeStructuresView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), feestructures.FeeStructuresPresenter<V>

/**
 * Adds no members to MvpPresenter; neither does StructuresSettingsPresenter below.
 */
interface StructuresPresenter<V> : MvpPresenter<V>

interface StructuresSettingsPresenter<V> : MvpPresenter<V>
