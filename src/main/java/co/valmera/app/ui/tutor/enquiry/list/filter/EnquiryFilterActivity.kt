/*
 * Shows the filter choices and hands the picks to the presenter. It reaches selectedTutor,
 * selectedCourse and appliedFilter through a cast to EnquiryFilterPresenterImpl. onCreate injects,
 * attaches and wires Reset and Apply, then asks the presenter to load, which calls showTutors and
 * showCourses back. Apply must run applyFilter before reading appliedFilter, or the result carries
 * no extras.
 */
package co.valmera.app.ui.tutor.enquiry.list.filter

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.di.enquiry.EnquiryFilterPresenter
import app.di.enquiry.EnquiryFilterView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseActivity

/**
 * The enquiry list's filters, through the first commit's EnquiryFilterPresenter: the org's tutors
 * and the enquiries' courses, one of each picked; Apply finishes with RESULT_OK and the applied
 * filter (EnquiryFilterPresenterImpl.EXTRA_TUTOR_ID, EXTRA_COURSE), Reset clears the picks.
 */
class EnquiryFilterActivity : BaseActivity(), EnquiryFilterView {
    @JvmField var presenter: EnquiryFilterPresenter<EnquiryFilterView>? = null

    /**
     * Evaluated on every access; it throws if presenter is null or of another type.
     */
    private val filter get() = presenter as EnquiryFilterPresenterImpl<EnquiryFilterView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectEnquiryFilterActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_enquiry_filter)
        findViewById<View>(R.id.btn_filter_reset).setOnClickListener { presenter?.resetFilter() }
        findViewById<View>(R.id.btn_filter_apply).setOnClickListener {
            presenter?.applyFilter()
            // A null appliedFilter sends an empty bundle, which the list reads as no tutor (-1)
            // and no course.
            setResult(Activity.RESULT_OK, Intent().putExtras(filter.appliedFilter ?: Bundle()))
            finish()
        }
        // Loading starts only after the layout is set, because the callbacks find their rows by
        // id.
        presenter?.onCreate()
    }

    /** One row per option under [rowId]; a tap picks it (the picked one again unpicks it). */
    private fun options(rowId: Int, list: ArrayList<NameId>, picked: () -> NameId?, pick: (NameId?) -> Unit) {
        val rows = findViewById<LinearLayout>(rowId)
        // render restyles every row from the current pick, so a new pick also un-bolds the
        // previous one. It indexes list by row position, so the rows must stay in list order.
        fun render() {
            for (i in 0 until rows.childCount) (rows.getChildAt(i) as TextView).let {
                it.isSelected = list[i] == picked()
                it.setTypeface(null, if (it.isSelected) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        rows.removeAllViews()
        list.forEach { option ->
            rows.addView(TextView(this).apply {
                text = option.name
                setPadding(0, 12, 0, 12)
                setOnClickListener {
                    // Tapping the option already picked passes null, which unpicks it.
                    pick(option.takeIf { it != picked() })
                    render()
                }
            })
        }
        render()
    }

    override fun showTutors(tutorsNameIdList: ArrayList<NameId>) =
        options(R.id.ll_filter_tutors, tutorsNameIdList, { filter.selectedTutor }) { filter.selectedTutor = it }

    override fun showBatches(batchesNameIdList: ArrayList<NameId>) {
        findViewById<View>(R.id.tv_filter_batches).visibility = View.VISIBLE
        // Batch rows are listed but never marked, because picked always gives null and taps store
        // nothing.
        options(R.id.ll_filter_batches, batchesNameIdList, { null }) {}
    }

    override fun showCourses(coursesNameIdList: ArrayList<NameId>) =
        options(R.id.ll_filter_courses, coursesNameIdList, { filter.selectedCourse }) { filter.selectedCourse = it }

    override fun clearFilters() {
        listOf(R.id.ll_filter_tutors, R.id.ll_filter_batches, R.id.ll_filter_courses).forEach { id ->
            val rows = findViewById<LinearLayout>(id)
            // Only restyles the rows; the presenter nulls its picks in resetFilter before calling
            // this.
            for (i in 0 until rows.childCount) (rows.getChildAt(i) as TextView).apply { isSelected = false; setTypeface(null, Typeface.NORMAL) }
        }
    }

    override fun showEmpty() {
        findViewById<View>(R.id.tv_filter_empty).visibility = View.VISIBLE
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }
}
