/*
 * Edits a store course: onCreate starts loading the course overview and the GST options, and the
 * presenter answers through the view callbacks that fill the form, the two spinners and the plan
 * list. Categories and GST options are kept in fields so spinner positions map back to ids when
 * saving, and the plan rows are read straight from the presenter's plan list. Done builds a JSON
 * body from the form and the presenter's plans and passes it to updateCourse; the presenter's
 * message then closes the screen.
 */
package co.valmera.app.ui.common.videostore.editCourse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EditCourseBinding
import app.binding.ItemCoursePlanBinding
import app.ui.courseplan.CoursePlanClickListener
import app.ui.courseplan.CoursePlanPresenter
import app.ui.courseplan.CoursePlanView
import app.ui.courseplan.CoursePlanViewHolder
import co.valmera.app.R
import co.valmera.app.data.model.base.TaxGstModel
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.videostore.categoryListing.CategoryListingActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable

/**
 * A store course's edit screen (extra PARAM_COURSE_ID), for its tutor, through the first commit's
 * CoursePlanPresenter: the course's name, description, price, category and GST option, and its
 * validity plans (the last row adds a plan of the months and price typed; a plan that may be
 * deleted is removed by a tap). Done saves the course, and once saved the screen finishes with
 * RESULT_OK.
 */
class EditCourseActivity : BaseActivity(), CoursePlanView {
    private lateinit var binding: EditCourseBinding
    private lateinit var presenter: CoursePlanPresenter<CoursePlanView>
    private var courseId = -1
    private var overview: GetOverviewModel.OverViewModel? = null
    private val categories = ArrayList<CategoryResponseModel.CategoryResponse>()
    private var gstOptions = ArrayList<TaxGstModel>()
    private val plans = PlansAdapter()

    /**
     * Every form view lives in the course details section, so lookups start from that section's
     * root.
     */
    private fun <T : android.view.View> field(id: Int): T = binding.llCourseDetailsSection.root.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection comes first because the presenter is built from the injected dataManager and
        // schedulerProvider.
        getMActivityComponent().injectEditCourseActivity(this)
        presenter = CoursePlanPresenter(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        binding.toolbarEdit.setTitle(R.string.edit_course_title)
        courseId = intent.getIntExtra("PARAM_COURSE_ID", -1)
        field<RecyclerView>(R.id.rv_course_plans).apply {
            layoutManager = LinearLayoutManager(this@EditCourseActivity)
            adapter = plans
        }
        binding.bDone.setOnClickListener { save() }
        field<android.view.View>(R.id.b_course_categories).setOnClickListener {
            startActivityForResult(Intent(this, CategoryListingActivity::class.java), REQUEST_CATEGORIES)
        }
        presenter.loadOverview(courseId, false)
        presenter.loadGst()
    }

    /** Back from the categories: the list is fetched again, so a new sub-category can be picked. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on every return from the category screen, whatever the result code.
        if (requestCode == REQUEST_CATEGORIES) presenter.loadCategories(-1)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    private fun save() {
        val body = JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("name", field<EditText>(R.id.et_course_name).text.toString())
            addProperty("description", field<EditText>(R.id.et_course_description).text.toString())
            // A price that isn't a whole number, such as 12.5, becomes null, which Gson stores as
            // a JSON null.
            addProperty("price", field<EditText>(R.id.et_course_price).text.toString().toIntOrNull())
            // An empty spinner reports position -1, so getOrNull gives null and categoryId is left
            // out; gstId works the same way.
            categories.getOrNull(field<Spinner>(R.id.sp_course_category).selectedItemPosition)?.let { addProperty("categoryId", it.id) }
            gstOptions.getOrNull(field<Spinner>(R.id.sp_course_gst).selectedItemPosition)?.let { addProperty("gstId", it.id) }
            add("plans", Gson().toJsonTree(presenter.getDisplayPlans()))
        }
        presenter.updateCourse(body, null, null)
    }

    override fun showOverview(overViewModel: GetOverviewModel.OverViewModel?) {
        // A null overview returns before the assignment, keeping both the form and the previous
        // overview.
        overview = overViewModel ?: return
        field<EditText>(R.id.et_course_name).setText(overViewModel.name)
        field<EditText>(R.id.et_course_description).setText(overViewModel.description)
        field<EditText>(R.id.et_course_price).setText(overViewModel.price?.toString())
        // The plans go to the presenter, which owns them; the adapter only reads them.
        presenter.updatePlans(overViewModel.plans ?: arrayListOf())
        plans.notifyDataSetChanged()
        // A copy is passed because showCategoryList clears this.categories before appending its
        // argument, and handing in the same list would leave it empty. Refilling now selects the
        // overview's category and GST option.
        showCategoryList(ArrayList(categories))
        showGstOptions(gstOptions)
    }

    override fun showCategoryList(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        this.categories.clear()
        appendCategories(categories)
    }

    override fun appendCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        this.categories.addAll(categories.orEmpty())
        // No matching id, or no overview yet, gives -1, and fill then leaves the spinner on its
        // first item.
        fill(R.id.sp_course_category, this.categories.map { it.name.orEmpty() },
            this.categories.indexOfFirst { it.id == overview?.categoryId })
    }

    override fun showGstOptions(gstOptions: ArrayList<TaxGstModel>) {
        this.gstOptions = gstOptions
        fill(R.id.sp_course_gst, gstOptions.map { it.name.orEmpty() }, gstOptions.indexOfFirst { it.id == overview?.gstId })
    }

    private fun fill(spinner: Int, names: List<String>, selected: Int) {
        field<Spinner>(spinner).apply {
            // A new adapter replaces the old one on every fill.
            adapter = ArrayAdapter(this@EditCourseActivity, android.R.layout.simple_spinner_item, names)
            if (selected >= 0) setSelection(selected)
        }
    }

    /** The course is saved. */
    override fun showMessage(message: String?) {
        // Any message from the presenter is taken as a saved course and finishes the screen.
        showToast(message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showError(errorMessage: String?) = showSnackbar(errorMessage)

    /** The presenter's plans, the last row (the placeholder) adding one. */
    private inner class PlansAdapter : RecyclerView.Adapter<CoursePlanViewHolder>() {
        // Counts the placeholder row as well.
        override fun getItemCount() = presenter.getAllPlans().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePlanViewHolder {
            // lateinit lets the click listener refer to the holder it is being passed to; the
            // position is read at click time, so it follows moves.
            lateinit var holder: CoursePlanViewHolder
            holder = CoursePlanViewHolder(ItemCoursePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                object : CoursePlanClickListener {
                    override fun onPlanClicked() = onPlanClicked(presenter.getAllPlans()[holder.adapterPosition])
                })
            // bindClick runs once per holder, when it is created, not on each bind.
            return holder.apply { bindClick() }
        }

        override fun onBindViewHolder(holder: CoursePlanViewHolder, position: Int) {
            val plan = presenter.getAllPlans()[position]
            // viewType 1 is the placeholder row, labelled as the add action; other plans show
            // their own label.
            holder.binding.root.findViewById<TextView>(R.id.tv_plan).text =
                if (plan.viewType == 1) getString(R.string.edit_course_add_plan) else plan.label
        }
    }

    private fun onPlanClicked(plan: MultipleValidityModel) {
        if (plan.viewType == 1) {
            // If either field is empty or not a whole number, this returns without adding a plan
            // or refreshing.
            val months = field<EditText>(R.id.et_plan_months).text.toString().toIntOrNull() ?: return
            val price = field<EditText>(R.id.et_plan_price).text.toString().toIntOrNull() ?: return
            // Example: 6 months at 999 gives a plan labelled from edit_course_plan_label with 6
            // and 999, priced 999f.
            presenter.addPlan(MultipleValidityModel(getString(R.string.edit_course_plan_label, months, price),
                price.toFloat(), 0f, months, 2, 0, 1f, 0, 0))
        } else if (!plan.deleteDisabled) {
            // Plans flagged deleteDisabled ignore taps.
            presenter.removePlan(plan)
        }
        // Adding or removing shifts positions, the placeholder's included, so every row is
        // rebound.
        plans.notifyDataSetChanged()
    }

    companion object {
        /**
         * Identifies the category screen's result in onActivityResult.
         */
        private const val REQUEST_CATEGORIES = 18
    }
}
