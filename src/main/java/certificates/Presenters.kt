/*
 * Declares the certificates view, a presenter contract bound to it, an injectable implementation,
 * and an injectable repository that takes no dependencies.
 */
package certificates

import app.mvp.MvpPresenter
import app.mvp.MvpView
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

// Views, presenters and presenter implementations that only the DI module binds so far: the
// plainest declarations that make each binding (implementation to interface) real.
interface CertificatesView : MvpView

interface CertificatesPresenter<V : CertificatesView> : MvpPresenter<V>

/**
 * The bound V : CertificatesView must match the interface's bound for this class to implement
 * CertificatesPresenter<V>.
 */
class CertificatesPresenterImpl<V : CertificatesView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CertificatesPresenter<V>

class CertificatesRepository @Inject constructor()
