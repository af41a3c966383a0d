/*
 * Lists the course categories under one parent id, each row opening another instance of this
 * screen one level down, so levels stack and Back climbs up. The presenter is built after
 * injection and attached for the activity's lifetime. It answers through showCategories, which
 * replaces the shared list, and showSubCategories, which appends to it; the adapter reads that
 * same list.
 */
package co.valmera.app.ui.common.videostore.categoryListing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryPresenter
import app.category.CategoryView
import app.category.PresenterFactory
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.categories.CategoryResponseModel
import co.valmera.app.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * The org's course categories of one level (extra PARAM_PARENT_ID, -1 or none for the top level),
 * through the first commit's CategoryPresenter: a tap on a category opens its level, and below the
 * top level the name typed is added as a sub-category of the level's parent.
 */
class CategoryListingActivity : BaseActivity(), CategoryView {
    private lateinit var presenter: CategoryPresenter<CategoryView>
    private var parentId = -1
    private val categories = ArrayList<CategoryResponseModel.CategoryResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_listing)
        getMActivityComponent().injectCategoryListingActivity(this)
        // Must follow injection, which sets dataManager and schedulerProvider.
        presenter = PresenterFactory.createPresenter(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        // -1, also the value when the extra is missing, marks the top level.
        parentId = intent.getIntExtra(PARAM_PARENT_ID, -1)
        findViewById<RecyclerView>(R.id.rv_categories).apply {
            layoutManager = LinearLayoutManager(this@CategoryListingActivity)
            adapter = CategoriesAdapter()
        }
        val name = findViewById<EditText>(R.id.et_sub_category)
        val add = findViewById<Button>(R.id.b_add_sub_category)
        // At the top level the add controls are hidden, so their listener below can't be reached.
        if (parentId == -1) {
            name.visibility = View.GONE
            add.visibility = View.GONE
        }
        // Sends the typed text under this level's parent; the field is cleared only once
        // showSubCategories answers.
        add.setOnClickListener { presenter.createSubCategory(parentId, name.text.toString()) }
        presenter.fetchCategories(parentId)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showError(message: String) = showSnackbar(message)

    override fun showCategories(categories: ArrayList<CategoryResponseModel.CategoryResponse>?) {
        this.categories.clear()
        // A null answer empties the list.
        this.categories.addAll(categories.orEmpty())
        findViewById<RecyclerView>(R.id.rv_categories).adapter?.notifyDataSetChanged()
    }

    override fun showSubCategories(list: ArrayList<NameId>) {
        // New entries are appended with this level's parentId as their parent, without fetching
        // the level again.
        categories.addAll(list.map { CategoryResponseModel.CategoryResponse(it.id, it.name, parentId) })
        findViewById<RecyclerView>(R.id.rv_categories).adapter?.notifyDataSetChanged()
        findViewById<EditText>(R.id.et_sub_category).text.clear()
    }

    private inner class CategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            (holder.itemView as TextView).text = category.name
            holder.itemView.setOnClickListener {
                // Each tap starts a new screen whose PARAM_PARENT_ID is the tapped category's id.
                startActivity(Intent(this@CategoryListingActivity, CategoryListingActivity::class.java)
                    .putExtra(PARAM_PARENT_ID, category.id))
            }
        }
    }

    companion object {
        const val PARAM_PARENT_ID = "PARAM_PARENT_ID"
    }
}
