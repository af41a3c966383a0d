/*
 * Lists the EMI schemes. onCreate injects the activity, binds a RecyclerView to the scheme adapter
 * and starts one fetch whose result replaces the adapter's schemes. The subscription lives in a
 * container that onDestroy disposes.
 */
package co.valmera.app.ui.tutor.feemanagement.zentelix.schemes

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zentelix.ZenteLixSchemeAdapter
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The EMI schemes the org's fees can be paid in, through the first commit's ZenteLixSchemeAdapter:
 * a row shows a scheme's name and terms, and a tap opens its charges.
 */
class ZenteLixSchemesActivity : BaseActivity() {
    /**
     * One adapter for the activity's lifetime; every result goes into it through updateSchemes.
     */
    private val adapter = ZenteLixSchemeAdapter()
    private val loads = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zentelix_schemes)
        // Injection must come before the fetch below, which reads dataManager and
        // schedulerProvider.
        getMActivityComponent().injectZenteLixSchemesActivity(this)
        findViewById<RecyclerView>(R.id.rv_schemes).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // A response with no data fills the list with an empty one. A failure goes to onError with
        // the throwable's message.
        loads.add(dataManager.getZenteLixSchemes(dataManager.accessToken)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ adapter.updateSchemes(it.data ?: arrayListOf()) }, { onError(it.message) }))
    }

    override fun onDestroy() {
        // Disposing the container first means a response that arrives during teardown is never
        // delivered to the adapter.
        loads.dispose()
        super.onDestroy()
    }
}
