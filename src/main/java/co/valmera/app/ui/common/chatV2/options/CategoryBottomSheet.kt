/*
 * Runs a two-step category picker in a bottom sheet. The user toggles categories, and if any
 * picked category has sub-categories the submit button becomes "next" and asks the listener for
 * the sub-category step; from then on the same adapter collects sub-categories and a back button
 * is shown. isSubCategoryMode decides which selection set each toggle lands in, and which branch
 * submit, back and button styling take. updateButtonState recomputes hasNextStep from the current
 * selection, so it must run after each toggle or load before onSubmitClick reads that flag.
 * Results, back presses and dismissals all go out through CategoryBottomSheetListener.
 */
package co.valmera.app.ui.common.chatV2.options

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.category2.CategoryAdapter
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.utils.AppConstants
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.CategoryBottomSheetBinding
import di.payment.ViewUtils

class CategoryBottomSheet(
    private val listener: CategoryBottomSheetListener
) : BottomSheetDialogFragment(), CategoryAdapter.CategoryClickListener {

    private  lateinit var binding: CategoryBottomSheetBinding
    private var rootView: View? = null
    private var adapter: CategoryAdapter? = null
    /**
     * Parent categories picked in the first step; they are kept through the sub-category step and
     * merged into its result.
     */
    private var selectedCategories: HashSet<Category> = HashSet()
    /**
     * Sub-categories picked in the second step; emptied when going back from that step.
     */
    private var selectedSubCategories: HashSet<Category> = HashSet()
    /**
     * Set only by updateButtonState: true when at least one selected category has sub-categories.
     */
    private var hasNextStep: Boolean = false
    /**
     * True while the sheet is in the sub-category step; setBackButtonVisible ties it to the back
     * button's visibility.
     */
    private var isSubCategoryMode: Boolean = false

    companion object {
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CategoryBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null once the view exists; showLoading, showContent, updateButtonState and the
        // heading update skip their view work while it is null.
        rootView = view

        // Lays items out left to right, wrapping onto a new row when a row is full.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        binding.rvCategories.layoutManager = layoutManager
        adapter = CategoryAdapter(requireContext(), this)
        binding.rvCategories.adapter = adapter

        binding.btnSubmit.setOnClickListener { onSubmitClick() }
        binding.btnBack.setOnClickListener { onBackClick() }
        updateButtonState()
    }

    private fun onBackClick() {
        // Only sub-category picks are dropped; parent picks stay so the first step can show them
        // again.
        if (isSubCategoryMode) {
            selectedSubCategories.clear()
        }
        // Hiding the back button also switches isSubCategoryMode off.
        setBackButtonVisible(false)
        listener.onBackClicked()
    }

    fun setBackButtonVisible(isVisible: Boolean) {
        isSubCategoryMode = isVisible
        if (isVisible) {
            binding.btnBack.visibility = View.VISIBLE
        } else {
            binding.btnBack.visibility = View.GONE
        }
    }

    /**
     * Routes each toggle to the set of the current step; since both are HashSets, an equal item is
     * stored once.
     */
    override fun onCategoryToggled(item: Category, isSelected: Boolean) {
        if(isSubCategoryMode) {
            if (isSelected) {
                selectedSubCategories.add(item)
            } else {
                selectedSubCategories.remove(item)
            }
        } else {
            if (isSelected) {
                selectedCategories.add(item)
            } else {
                selectedCategories.remove(item)
            }
        }
        updateButtonState()
    }

    fun onCategoriesLoaded(categoryResponse: CategoryResponseModel.CategoryResponse?) {
        // Nothing to choose from: let the listener close the sheet
        if (!ViewUtils.isGreater(categoryResponse?.categories?.size, 0)) {
            listener.onDismissed()
        }

        if (rootView != null) {
            // An empty heading or sub-heading leaves the text already shown in place.
            if (!TextUtils.isEmpty(categoryResponse?.heading)) {
                binding.tvHeading.text = categoryResponse?.heading
            }
            if (!TextUtils.isEmpty(categoryResponse?.subHeading)) {
                binding.tvSubHeading.text = categoryResponse?.subHeading
            }
        }

        // The adapter's selection is reset before new items arrive: in the first step it is
        // refilled from selectedCategories so earlier picks appear selected again, while in the
        // sub-category step it starts empty.
        adapter?.getSelectedCategories()?.clear()
        if(!isSubCategoryMode) {
            adapter?.getSelectedCategories()?.addAll(selectedCategories)
        }
        adapter?.setItems(categoryResponse?.categories)
        updateButtonState()
    }

    fun showLoading() {
        if (rootView == null) return
        binding.layoutContent.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    fun showContent() {
        if (rootView == null) return
        binding.layoutContent.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    fun onSubmitClick() {
        if(isSubCategoryMode) {
            if (selectedSubCategories.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_any_subcategory),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Sends a new set holding both steps' picks, e.g. parents {A} and sub-categories
                // {A1, A2} give {A, A1, A2}.
                val subCatgs: HashSet<Category> = HashSet()
                subCatgs.addAll(selectedCategories)
                subCatgs.addAll(selectedSubCategories)
                listener.onSubCategoriesSelected(subCatgs)
            }
        } else {
            // hasNextStep is only true when selectedCategories is non-empty, so the next step is
            // not requested with nothing picked.
            if(hasNextStep) {
                isSubCategoryMode = true
                setBackButtonVisible(true)
                listener.onSubCategoryRequested(selectedCategories)
            } else {
                // Without sub-categories the first step ends here; an empty pick shows a toast and
                // keeps the sheet open.
                if(selectedCategories.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_select_any_subcategory),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    listener.onCategoriesSelected(selectedCategories)
                }
            }
        }

    }

    fun updateButtonState() {
        // Before the view exists nothing is updated, hasNextStep included.
        if (rootView == null) return
        val btnSubmit = binding.btnSubmit

        // In the sub-category step the button always reads done and is greyed only while nothing
        // is picked; hasNextStep keeps its last value.
        if (isSubCategoryMode) {
            if (selectedSubCategories.isEmpty()) {
                btnSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
            } else {
                btnSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
            btnSubmit.text = getString(R.string.done)
            return
        }

        if (selectedCategories.isEmpty()) {
            btnSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.grayE5))
            hasNextStep = false
            btnSubmit.text = getString(R.string.done)
        } else {
            btnSubmit.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            // A selected category with sub-categories turns the button into "next"
            for(item in selectedCategories) {
                if(item.hasSubCategory == AppConstants.YesNo.YES.value) {
                    hasNextStep = true
                    btnSubmit.text = getString(R.string.label_next)
                    break
                } else {
                    hasNextStep = false
                    btnSubmit.text = getString(R.string.done)
                }
            }
        }
    }

    /**
     * onCategoriesSelected and onSubCategoryRequested receive the sheet's own selectedCategories
     * set, while onSubCategoriesSelected receives a new merged set.
     */
    interface CategoryBottomSheetListener {
        fun onCategoriesSelected(selectedCategories: HashSet<Category>)
        fun onSubCategoryRequested(selectedCategories: HashSet<Category>)
        fun onSubCategoriesSelected(selectedCategories: HashSet<Category>)
        fun onDismissed()
        fun onBackClicked()
    }


}
