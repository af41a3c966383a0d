/*
 * Declares presenter types for the instalment screens. FeeRecordInstallmentsPresenterImpl and
 * InstallmentsPresenterImpl only pass the data manager, schedulers and disposable container to
 * BasePresenter, and only the first also takes on
 * recordinstallments.FeeRecordInstallmentsPresenter.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.mvp.MvpPresenter

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
class FeeRecordInstallmentsPresenterImpl<V : recordinstallments.FeeRecordInstallmentsView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), recordinstallments.FeeRecordInstallmentsPresenter<V>

/**
 * V has no bound and the class implements no presenter interface, so it exposes only what
 * BasePresenter offers.
 */
class InstallmentsPresenterImpl<V> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable)

interface RecordInstallmentsPresenter<V> : MvpPresenter<V>
