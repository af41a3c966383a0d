/*
 * Lists the org's fee structures and opens the screen for adding one. The presenter, built by
 * FeeStructuresPresenterFactory rather than injected, loads up to PAGE_SIZE structures. The
 * activity answers its calls by putting a wait text, the count or an error into one label and
 * redrawing the rows. A structure added in FeeStructureActivity that returns RESULT_OK triggers
 * the same load again.
 */
package co.valmera.app.ui.tutor.feemanagement.settings.structures

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.fees.FeeStructureView
import app.fees.FeeStructuresPresenterFactory
import co.valmera.app.R
import co.valmera.app.data.model.payments.structure.FeeStructureModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.structure.FeeStructureActivity
import co.valmera.app.utils.CurrencyFormatter
import io.reactivex.disposables.CompositeDisposable

/**
 * The org's fee structures (through the first commit's FeeStructuresPresenterFactory): each one's
 * name and fee, and how many there are; "Add fee structure" opens FeeStructureActivity, and a
 * structure saved there shows once it answers RESULT_OK.
 */
class StructuresSettingsActivity : BaseActivity(), FeeStructureView {
    /**
     * Nullable and set in onCreate; each use goes through ?. and does nothing before then.
     */
    var presenter: FeeStructuresPresenter<FeeStructureView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_structures_settings)
        title = getString(R.string.fee_structures_title)
        // Injection runs before the factory call below, which reads dataManager and
        // schedulerProvider.
        getMActivityComponent().injectStructuresSettingsActivity(this)
        presenter = FeeStructuresPresenterFactory.newInstance<FeeStructureView>(dataManager, schedulerProvider, CompositeDisposable())
        // Attached before the first load so the presenter's callbacks have a view to reach.
        presenter?.onAttach(this)
        findViewById<View>(R.id.btn_add_structure).setOnClickListener {
            // REQUEST_ADD tags the result that onActivityResult waits for.
            startActivityForResult(Intent(this, FeeStructureActivity::class.java), REQUEST_ADD)
        }
        presenter?.showStructureCount(PAGE_SIZE)
    }

    override fun showLoader() {
        // The same label later receives the count or the error, which replaces this text.
        findViewById<TextView>(R.id.tv_structure_count).setText(R.string.please_wait)
    }

    override fun showFeeStructure(feeStructure: FeeStructureModel) {
        findViewById<TextView>(R.id.tv_structure_count).text =
            resources.getQuantityString(R.plurals.fee_structures_count, feeStructure.data.count, feeStructure.data.count)
        val list = findViewById<LinearLayout>(R.id.ll_structures)
        // Old rows are removed first, so a reload after an add does not list any structure twice.
        list.removeAllViews()
        feeStructure.data.structures.forEach { structure ->
            list.addView(TextView(this).apply {
                // Each row is a plain TextView holding the name and the amount formatted as
                // currency.
                text = getString(R.string.fee_structure_row, structure.name,
                    CurrencyFormatter.instance.formatAmount(structure.amount.toString()))
            })
        }
    }

    override fun showError(errorCode: Int) {
        // The code is 0 when the failure carried no status code.
        findViewById<TextView>(R.id.tv_structure_count).text = getString(R.string.fee_structures_load_failed, errorCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a save from the add screen reloads. Backing out returns RESULT_CANCELED and changes
        // nothing.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) presenter?.showStructureCount(PAGE_SIZE)
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    companion object {
        /**
         * The size of the only load this screen requests, both at start and after an add.
         */
        private const val PAGE_SIZE = 50
        private const val REQUEST_ADD = 1
    }
}
