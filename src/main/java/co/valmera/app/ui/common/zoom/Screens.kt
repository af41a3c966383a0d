package co.valmera.app.ui.common.zoom

import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

// Screens that only the DI component names so far: the plainest declarations it injects.
class ZoomWebViewActivity : BaseActivity() {
    @JvmField var compositeDisposable: CompositeDisposable? = null
}
