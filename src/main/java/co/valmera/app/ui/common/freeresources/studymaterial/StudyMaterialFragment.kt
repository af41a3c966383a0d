/*
 * Loads the org's tags into StudyMaterialViewModel on first use and shows either the picked tags'
 * names or a count of the tags. The select button opens SelectTagsActivity with the current tag
 * list and picks. An OK result replaces both, including any tag added there, and the picked names
 * become the filter text. The tag list, filter text and firstLoad flag live in the view model,
 * while selectedTags lives in the fragment.
 */
package co.valmera.app.ui.common.freeresources.studymaterial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.studymaterial.StudyMaterialViewModel
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.ui.base.BaseFragment
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity

/**
 * The study material, filtered by tags: the org's tags load first; "Tags" picks some of them (or
 * adds one) and the picked tags are shown as the filter.
 */
class StudyMaterialFragment : BaseFragment() {

    private lateinit var viewModel: StudyMaterialViewModel
    private var selectedTags = ArrayList<NameId>()

    /**
     * Registered as a property, before the fragment is created, as the Activity Result API
     * requires. A cancelled pick changes nothing.
     */
    private val selectTagsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The tag list is replaced only when the result carries one.
        @Suppress("UNCHECKED_CAST")
        (result.data?.getSerializableExtra(SelectTagsActivity.PARAM_TAGS) as? ArrayList<NameId>)?.let { viewModel.tagList = it }
        // A result without picks clears the selection. Names are joined with a comma and a space,
        // so picks A and B give "A, B".
        @Suppress("UNCHECKED_CAST")
        selectedTags = result.data?.getSerializableExtra(SelectTagsActivity.PARAM_SELECTED_TAGS) as? ArrayList<NameId> ?: ArrayList()
        viewModel.filterText = selectedTags.joinToString(", ") { it.name.orEmpty() }
        showFilter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_study_material, container, false)

    override fun initViews(view: View) {
        createComponent().injectStudyMaterialFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[StudyMaterialViewModel::class.java]
        view.findViewById<View>(R.id.btn_select_tags).setOnClickListener {
            selectTagsLauncher.launch(
                Intent(requireContext(), SelectTagsActivity::class.java)
                    .putExtra(SelectTagsActivity.PARAM_TAGS, viewModel.tagList ?: ArrayList<NameId>())
                    .putExtra(SelectTagsActivity.PARAM_SELECTED_TAGS, selectedTags)
            )
        }
        viewModel.getTagsLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // firstLoad turns false only on success, so after an error the next initViews
                    // fetches again.
                    viewModel.tagList = it.data ?: ArrayList()
                    viewModel.firstLoad = false
                    showFilter()
                }
                else -> hideLoading()
            }
        }
        // While the view model keeps its state, a recreated view redraws the filter without
        // fetching.
        if (viewModel.firstLoad) viewModel.fetchTags() else showFilter()
    }

    /** The picked tags, or how many tags there are to pick from. */
    private fun showFilter() {
        // An empty filter text, as when no tags are picked, shows the count instead: 5 loaded tags
        // and no picks show the count string for 5.
        view?.findViewById<TextView>(R.id.tv_selected_tags)?.text =
            if (viewModel.filterText.isNullOrEmpty()) getString(R.string.study_material_tags_count, viewModel.tagList?.size ?: 0)
            else viewModel.filterText
    }
}
