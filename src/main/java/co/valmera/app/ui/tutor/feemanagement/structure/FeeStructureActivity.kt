/*
 * Collects a new fee structure's name, fee, discount and batches and hands them to the presenter
 * to save. The presenter, built by FeeStructurePresenterFactory, loads the org's batches and sends
 * each one to showBatchDetails. That method adds the batch to batches and draws a check box that
 * keeps the batch's isSelected flag, the selected count and the names label current. Save passes
 * the amounts, then the name and batch list, and closes with RESULT_OK when the presenter calls
 * back.
 */
package co.valmera.app.ui.tutor.feemanagement.structure

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.feemanagement.BatchSelectionView
import app.feemanagement.FeeStructurePresenterFactory
import co.valmera.app.R
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.GetBatchesModel
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * A new fee structure (through the first commit's FeeStructurePresenterFactory): its name, fee and
 * discount, and the org's batches it is for; Save answers RESULT_OK once it is saved.
 */
class FeeStructureActivity : BaseActivity(), BatchSelectionView {
    /**
     * Nullable and set in onCreate after injection; every use goes through ?.
     */
    var presenter: FeeStructurePresenter<BatchSelectionView>? = null

    /**
     * Every batch shown, checked or not; each batch's isSelected flag marks whether it is chosen.
     */
    private val batches = ArrayList<BatchBaseModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_structure)
        title = getString(R.string.fee_structure_new)
        getMActivityComponent().injectFeeStructureActivity(this)
        presenter = FeeStructurePresenterFactory.newInstance<BatchSelectionView>(dataManager, schedulerProvider, CompositeDisposable())
        presenter?.onAttach(this)
        findViewById<View>(R.id.btn_save).setOnClickListener {
            // The amounts reach the presenter before saveFeeStructure is called; the first
            // argument is always 0 here.
            presenter?.onFeeUpdated(0, amount(R.id.et_fee_amount), amount(R.id.et_discount))
            // The lambda runs when the presenter calls it, and then returns RESULT_OK and closes
            // the screen.
            presenter?.saveFeeStructure(findViewById<EditText>(R.id.et_structure_name).text.toString().trim(), batches) {
                setResult(RESULT_OK)
                finish()
            }
        }
        presenter?.loadBatches()
    }

    /**
     * Anything that is not a whole number reads as 0: " 300 " gives 300, while "12.5" or an empty
     * field gives 0.
     */
    private fun amount(id: Int) = findViewById<EditText>(id).text.toString().trim().toIntOrNull() ?: 0

    /** Adds [selectedBatch] to the batches to choose from. */
    override fun showBatchDetails(selectedBatch: GetBatchesModel.BatchesModel) {
        val batch = BatchBaseModel(id = selectedBatch.id, name = selectedBatch.name)
        // Appended without checking for the same id, so a batch sent twice is listed twice.
        batches.add(batch)
        findViewById<LinearLayout>(R.id.ll_batches).addView(CheckBox(this).apply {
            text = batch.name
            setOnCheckedChangeListener { _, checked ->
                batch.isSelected = checked
                // The count is recomputed from all the flags on each change: 3 batches with 2
                // checked report 2.
                presenter?.onBatchCountChanged(batches.count { it.isSelected })
                // Qualified because inside apply an unqualified findViewById would search the
                // CheckBox itself.
                this@FeeStructureActivity.findViewById<TextView>(R.id.tv_selected_batches).text = presenter?.joinBatchNames(batches)
            }
        })
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}
