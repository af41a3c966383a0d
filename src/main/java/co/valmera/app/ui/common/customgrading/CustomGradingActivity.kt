/*
 * Shows the grade bands the presenter fetches as editable rows of name, minimum and maximum
 * percentage, and sends every row back as one JSON object when Save is tapped. In onCreate the
 * presenter is attached and asked for the grades. It answers through showGrades, which rebuilds
 * the rows, and through onUpdateSuccess, which closes the screen. The row views are the only
 * state: payload reads them back in order, so what is saved is exactly what is on screen.
 */
package co.valmera.app.ui.common.customgrading

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.grading.GradingPresenter
import app.grading.GradingView
import co.valmera.app.R
import co.valmera.app.data.model.gradingSetting.GradingSetting
import co.valmera.app.ui.base.BaseActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The org's grade settings (tutor), through the first commit's GradingPresenterImpl: each grade's
 * name and percentage range, editable; "Add grade" adds a row and Save stores them all, after
 * which the screen closes with RESULT_OK.
 */
class CustomGradingActivity : BaseActivity(), GradingView {
    @JvmField var presenter: GradingPresenter<GradingView>? = null

    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_grading)
        // Injection has to come before the attach and fetch below, which read presenter.
        getMActivityComponent().injectCustomGradingActivity(this)
        rows = findViewById(R.id.ll_grades)
        findViewById<View>(R.id.btn_add_grade).setOnClickListener { addRow(GradingSetting.Grade()) }
        findViewById<View>(R.id.btn_save_grades).setOnClickListener { presenter?.updateGrades(payload()) }
        // Attaching before the fetch lets the fetched grades reach showGrades.
        presenter?.onAttach(this)
        presenter?.fetchGrades()
    }

    override fun showGrades(gradingSetting: GradingSetting) {
        // The rows are cleared first, so a second fetch replaces the rows instead of doubling
        // them.
        rows.removeAllViews()
        gradingSetting.grades.forEach { addRow(it) }
        findViewById<View>(R.id.tv_grades_empty).visibility = if (gradingSetting.grades.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun addRow(grade: GradingSetting.Grade) {
        val row = layoutInflater.inflate(R.layout.item_grade, rows, false)
        row.findViewById<EditText>(R.id.et_grade_name).setText(grade.name.orEmpty())
        // A grade with a null name leaves both percentage fields blank instead of showing its
        // numbers.
        if (grade.name != null) {
            row.findViewById<EditText>(R.id.et_grade_min).setText(grade.minPercentage.toString())
            row.findViewById<EditText>(R.id.et_grade_max).setText(grade.maxPercentage.toString())
        }
        rows.addView(row)
        findViewById<View>(R.id.tv_grades_empty).visibility = View.GONE
    }

    /** {"grades": [{"name", "minPercentage", "maxPercentage"}]} from the rows, in their order. */
    private fun payload(): JsonObject = JsonObject().apply {
        add("grades", JsonArray().apply {
            for (i in 0 until rows.childCount) {
                val row = rows.getChildAt(i)
                add(JsonObject().apply {
                    addProperty("name", row.findViewById<TextView>(R.id.et_grade_name).text.toString().trim())
                    // Blank or non-numeric text is sent as 0: "" and "7a" both give 0, while "85"
                    // gives 85.
                    addProperty("minPercentage", row.findViewById<TextView>(R.id.et_grade_min).text.toString().toIntOrNull() ?: 0)
                    addProperty("maxPercentage", row.findViewById<TextView>(R.id.et_grade_max).text.toString().toIntOrNull() ?: 0)
                })
            }
        })
    }

    override fun onUpdateSuccess() {
        showToast(R.string.grades_saved)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        // The presenter is detached while the activity is still whole, before super.onDestroy.
        presenter?.onDetach()
        super.onDestroy()
    }
}
