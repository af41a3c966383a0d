/*
 * Builds and saves a fee record from the students returned by the student list screen and one fee
 * structure chosen from radio buttons. onCreate loads the structures and turns each into a radio
 * button whose view id is the structure id, so the checked id is the structure id to send. save
 * checks both inputs, posts them as JSON, and finishes with RESULT_OK on success. Both requests
 * share one CompositeDisposable, which onDestroy clears.
 */
package co.valmera.app.ui.tutor.feemanagement.feerecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.tutor.feemanagement.feerecord.studentlist.StudentListActivity
import co.valmera.app.utils.CurrencyFormatter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * A Pro tutor's new fee record (the payments tab's "Add payment record"): the students picked in
 * StudentListActivity and one of the org's fee structures, saved through createFeeRecord; answers
 * RESULT_OK once saved.
 */
class FeeRecordActivity : BaseActivity() {

    /**
     * Owned by the activity itself; clearing it in onDestroy drops results still pending.
     */
    private val compositeDisposable = CompositeDisposable()
    private var students = ArrayList<StudentBaseModel>()
    private lateinit var studentsText: TextView
    private lateinit var structures: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fee_record)
        getMActivityComponent().injectFeeRecordActivity(this)
        title = getString(R.string.add_payment_record)
        studentsText = findViewById(R.id.tv_fee_record_students)
        structures = findViewById(R.id.rg_fee_structures)
        studentsText.setOnClickListener {
            startActivityForResult(Intent(this, StudentListActivity::class.java), REQUEST_STUDENTS)
        }
        findViewById<View>(R.id.btn_save_fee_record).setOnClickListener { save() }
        fetchStructures()
    }

    private fun fetchStructures() {
        compositeDisposable.add(
            dataManager.getFeeStructures(null, 0)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    structures.removeAllViews()
                    // The group was emptied first, so a retry after an error does not duplicate
                    // buttons.
                    answer.data.structures.forEach { structure ->
                        structures.addView(RadioButton(this).apply {
                            // Using the structure id as the view id makes checkedRadioButtonId in
                            // save the id to send.
                            id = structure.id
                            text = getString(R.string.fee_record_structure, structure.name,
                                CurrencyFormatter.instance.formatAmount(structure.amount.toString()))
                        })
                    }
                }, { error ->
                    showRetryError((error as? RetrofitException)?.errorMessage
                        ?: getString(R.string.error_occurred_please_try_again)) { fetchStructures() }
                })
        )
    }

    private fun save() {
        // Checks students first, then the structure. The first missing input shows its message and
        // nothing is sent.
        if (students.isEmpty()) {
            showMessage(R.string.fee_record_pick_a_student)
            return
        }
        if (structures.checkedRadioButtonId == View.NO_ID) {
            showMessage(R.string.fee_record_pick_a_structure)
            return
        }
        val payload = JsonObject().apply {
            // Student ids go as a JSON array; e.g. students 3 and 5 give [3,5].
            add("studentIds", JsonArray().apply { students.forEach { add(it.id) } })
            addProperty("feeStructureId", structures.checkedRadioButtonId)
        }
        showLoading()
        // On failure, onError receives the server's message, or null for non-Retrofit errors.
        compositeDisposable.add(
            dataManager.createFeeRecord(dataManager.accessToken, payload, dataManager.userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ answer ->
                    hideLoading()
                    showToast(answer.message)
                    // RESULT_OK tells the caller a record was saved.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, { error ->
                    onError((error as? RetrofitException)?.errorMessage)
                })
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_STUDENTS && resultCode == Activity.RESULT_OK) {
            // A missing or wrongly typed extra yields an empty list, replacing the earlier pick; a
            // cancelled pick keeps the old one.
            students = data?.getSerializableExtra(StudentListActivity.PARAM_STUDENTS) as? ArrayList<StudentBaseModel> ?: ArrayList()
            // Names are joined with commas, and a null name becomes an empty string.
            studentsText.text = students.joinToString { it.name ?: "" }
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * Distinguishes the student list's result in onActivityResult.
         */
        private const val REQUEST_STUDENTS = 9911
    }
}
