/*
 * Shows a bottom sheet where the user narrows chat recipients by recipient type, batch, course and
 * optional app-download options, then hands the result back to the hosting activity. The
 * constructor copies the candidate lists but keeps the caller's selection maps by reference, so
 * checkbox callbacks, reset and apply all change those same maps. onCreateView builds the adapters
 * and wires the clicks. It then derives the two app-download flags and runs updateSelectionState,
 * which enables or dims the other sections. Batches and courses can also be picked in a full-list
 * activity whose result comes back through onActivityResult, and the apply button passes lists and
 * maps to applyFilters before dismissing.
 */
package co.valmera.app.ui.common.chat.chatwindow

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import binding.FiltersBottomSheetBinding
import co.valmera.app.R
import co.valmera.app.data.model.chatV2.filters.AppDownloads
import co.valmera.app.data.model.chatV2.filters.UserType
import co.valmera.app.ui.common.chatV2.selectrecipient.SelectRecipientActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import di.payment.ViewUtils

/**
 * Implements both adapter listener interfaces, so FilterAdapter reports checkbox changes through
 * onItemChecked and AppDownloadsAdapter through onAppDownloadChecked and the two query overrides.
 */
class FiltersBottomSheetDialog(recipientsList: List<UserType>, batchesList: List<UserType>,
                               coursesList: List<UserType>, downloads: AppDownloads?,
                               recipientsHash: HashMap<Int, UserType>, batchesHash: HashMap<Int, UserType>,
                               coursesHash: HashMap<Int, UserType>, appDownloadsHash: HashMap<Int, UserType>) :
    BottomSheetDialogFragment(), FilterAdapter.FilterListener, AppDownloadsAdapter.AppDownloadsListener {

    private lateinit var binding: FiltersBottomSheetBinding

    /**
     * Working copies of the candidate lists; each adapter is built over the same list object, so
     * reordering a list here changes what its adapter shows.
     */
    private val recipients = ArrayList<UserType>()
    private val batches = ArrayList<UserType>()
    private val courses = ArrayList<UserType>()
    private val appDownloads = ArrayList<UserType>()
    private var recipientsAdapter: FilterAdapter? = null
    private var batchesAdapter: FilterAdapter? = null
    private var coursesAdapter: FilterAdapter? = null
    private var appDownloadsAdapter: AppDownloadsAdapter? = null

    /**
     * Matched in onActivityResult to tell a returning batch list from a returning course list.
     */
    private val REQUEST_CODE_FILTERS_BATCHES: Int = 200
    private val REQUEST_CODE_FILTERS_COURSES: Int = 201


    /**
     * Keyed by UserType id. These hold the maps passed to the constructor, not copies, until a
     * result from the full-list activity replaces the batch or course map.
     */
    private val selectedRecipients: HashMap<Int, UserType>
    private var selectedBatches: HashMap<Int, UserType>
    private var selectedCourses: HashMap<Int, UserType>
    private val selectedAppDownloads: HashMap<Int, UserType>
    private var sectionName: String? = null
    /**
     * Stays true while no recipient is checked; it is only updated when app downloads exist, and
     * the app-downloads adapter reads it through isNoRecipientSelected.
     */
    private var noRecipientSelected = true

    companion object {
        /**
         * Tags passed to each FilterAdapter and echoed back in onItemChecked to pick which list
         * and map a position refers to.
         */
        private const val ACTION_FILTER: Int = 0
        private const val ACTION_BATCH: Int = 1
        private const val ACTION_COURSE: Int = 2

        /**
         * Sent as EXTRA_TYPE so the full-list activity knows whether it lists batches or courses.
         */
        private const val FILTERS_BATCHES = 1
        private const val FILTERS_COURSES = 2

    }
    private var dialog: Dialog? = null

    /**
     * Read live by each adapter's SelectionGuard and by the see-all buttons; only
     * setFiltersEnabled and updateSelectionState change them.
     */
    private var coursesEnabled= true
    private var batchesEnabled = true
    private var recipientsEnabled= true
    /**
     * Mirror whether the options at positions 0 and 1 of appDownloads are selected; later
     * positions have no flag.
     */
    private var isFirstAppDownloadSelected = false
    private var isSecondAppDownloadSelected = false
    private var hasAppDownloads = false
    private val enabledAlpha = 1f
    private val disabledAlpha = .4f

    init {
        recipients.addAll(recipientsList)
        batches.addAll(batchesList)
        courses.addAll(coursesList)
        selectedRecipients = recipientsHash
        selectedBatches = batchesHash
        selectedCourses = coursesHash
        // A null downloads object or list leaves appDownloads empty, which later hides the
        // app-download group and keeps hasAppDownloads false.
        downloads?.appDownloadsList?.let { appDownloads.addAll(it) }
        sectionName = downloads?.sectionName
        selectedAppDownloads = appDownloadsHash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FiltersBottomSheetBinding.inflate(inflater,container,false)

        dialog = getDialog()

        binding.group.visibility = ViewUtils.visibilityOf(appDownloads.isNotEmpty())
        // Must be set before setupRecyclerViews, which builds the app-downloads grid only when
        // this is true.
        hasAppDownloads = appDownloads.isNotEmpty()
        binding.layoutCourses.visibility = ViewUtils.visibilityOf(courses.isNotEmpty())
        binding.layoutBatches.visibility = ViewUtils.visibilityOf(batches.isNotEmpty())

        setupRecyclerViews()

        setClickListeners()
        if(hasAppDownloads){
            // A recipient already chosen on a reopened sheet dims the app-download group and
            // clears noRecipientSelected, as a fresh check would.
            if(selectedRecipients.isNotEmpty()){
                noRecipientSelected = false
                binding.group.alpha = disabledAlpha
            }
        }
        // Runs after the adapters exist so that clearing selections reaches them. The flags are
        // taken from the passed-in app-download selections, so a reopened sheet keeps its locks.
        isFirstAppDownloadSelected = appDownloads.getOrNull(0)?.let { selectedAppDownloads.containsKey(it.id) } == true
        isSecondAppDownloadSelected = appDownloads.getOrNull(1)?.let { selectedAppDownloads.containsKey(it.id) } == true
        updateSelectionState(isFirstAppDownloadSelected,isSecondAppDownloadSelected)

        // Open the sheet fully expanded
        getDialog()?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null ) {
                BottomSheetBehavior.from(bottomSheet)?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FILTERS_BATCHES && resultCode == Activity.RESULT_OK) {
            // Null data or a missing extra leaves the current map in place; the label and adapter
            // are still refreshed below.
            data?.let {
                (it.getSerializableExtra("SELECTED_IDS") as HashMap<Int, UserType>?)?.let { map -> selectedBatches = map }
            }
            binding.selectedBatches.text = getString(R.string.batches_selected, selectedBatches.size)
            if (selectedBatches.size > 0) {
                // Move the selected batches to the top of the list
                for (key in selectedBatches.keys) {
                    // Every batch with this id is removed and the returned object is put at index
                    // 0, so with ids iterated as 5 then 9, batch 9 ends up first because each
                    // insert pushes earlier ones down.
                    val list = ArrayList<UserType>()
                    for (type in batches) {
                        if (type.id == key) {
                            list.add(type)
                        }
                    }
                    batches.removeAll(list.toSet())
                    selectedBatches[key]?.let { batches.add(0,it) }
                }
            }
            batchesAdapter?.setSelectedItems(selectedBatches)
        } else if (requestCode == REQUEST_CODE_FILTERS_COURSES && resultCode == Activity.RESULT_OK) {
            data?.let {
                (it.getSerializableExtra("SELECTED_IDS") as HashMap<Int, UserType>?)?.let { map -> selectedCourses = map }
            }
            binding.selectedSpecificCourses.text = getString(R.string.courses_selected, selectedCourses.size)
            if (selectedCourses.size > 0) {
                // Each selected course is removed by list equality and appended at the end, so
                // selected courses gather at the bottom in key order; a returned course not
                // already listed is simply added.
                for (key in selectedCourses.keys) {
                    if(courses.contains(selectedCourses[key])){
                        courses.remove(selectedCourses[key])
                    }
                    selectedCourses[key]?.let { courses.add(it) }
                }
            }

           coursesAdapter?.setSelectedItems(selectedCourses)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setClickListeners(){
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.seeAllBatches.setOnClickListener {
            // The full list opens only while the section's guard allows selection, so an
            // app-download lock also blocks this path.
            if(batchesAdapter?.selectionGuard?.isEnabled() == true){
                val intent = Intent(activity,ShowAllFiltersActivity::class.java)
                intent.putExtra("EXTRA_TYPE", FILTERS_BATCHES)
                intent.putExtra("SELECTED_IDS",selectedBatches)
                activity?.startActivityForResult(intent,REQUEST_CODE_FILTERS_BATCHES)
            }
        }

        binding.seeSpecificCourses.setOnClickListener {
            if(coursesAdapter?.selectionGuard?.isEnabled() == true){
                val intent = Intent(activity,ShowAllFiltersActivity::class.java)
                intent.putExtra("EXTRA_TYPE", FILTERS_COURSES)
                intent.putExtra("SELECTED_IDS",selectedCourses)
                activity?.startActivityForResult(intent,REQUEST_CODE_FILTERS_COURSES)
            }
        }
        binding.resetBtn.setOnClickListener {
            // Clears the maps in place, which also empties the caller's maps unless a full-list
            // result replaced them.
            selectedRecipients.clear()
            recipientsAdapter?.setSelectedItems(selectedRecipients)
            selectedBatches.clear()
            batchesAdapter?.setSelectedItems(selectedBatches)
            selectedCourses.clear()
            coursesAdapter?.setSelectedItems(selectedCourses)
            // With app downloads present, the flags are dropped and updateSelectionState(false,
            // false) re-enables every section.
            if(hasAppDownloads) {
                isFirstAppDownloadSelected = false
                isSecondAppDownloadSelected = false
                noRecipientSelected = true
                binding.group.alpha = enabledAlpha
                selectedAppDownloads.clear()
                appDownloadsAdapter?.notifyDataSetChanged()
                updateSelectionState(isFirstAppDownloadSelected,isSecondAppDownloadSelected)
            }
            binding.selectedBatches.text = getString(R.string.batches_selected, selectedBatches.size)
            binding.selectedSpecificCourses.text = getString(R.string.courses_selected, selectedCourses.size)
        }

        // Passes the possibly reordered lists and the live maps. A null activity skips
        // applyFilters, but the sheet is still dismissed.
        binding.applyBtn.setOnClickListener {
            (activity as SelectRecipientActivity?)?.applyFilters(
                    recipients, batches, courses , appDownloads ,selectedRecipients, selectedBatches, selectedCourses , selectedAppDownloads)
            dialog?.dismiss()
        }

    }

    fun setupRecyclerViews() {

        binding.rvRecipients.layoutManager = LinearLayoutManager(activity)
        recipientsAdapter = activity?.let {
            // The guard returns recipientsEnabled at each call, so later lock changes take effect
            // without rebuilding the adapter.
            FilterAdapter(it, recipients, ACTION_FILTER, true, this, object : FilterAdapter.SelectionGuard {
                override fun isEnabled(): Boolean {
                    return recipientsEnabled
                }
            })
        }
        recipientsAdapter?.setSelectedItems(selectedRecipients)
        binding.rvRecipients.adapter = recipientsAdapter

        binding.rvBatches.layoutManager = LinearLayoutManager(activity)
        activity?.let {
            batchesAdapter = FilterAdapter(it, batches, ACTION_BATCH, false, this, object : FilterAdapter.SelectionGuard {
                override fun isEnabled(): Boolean {
                    return batchesEnabled
                }
            })
        }
            batchesAdapter?.setSelectedItems(selectedBatches)
            binding.rvBatches.adapter = batchesAdapter

            binding.rvCourses.layoutManager = LinearLayoutManager(activity)
            activity?.let {
                coursesAdapter = FilterAdapter(it, courses, ACTION_COURSE, false, this, object : FilterAdapter.SelectionGuard {
                    override fun isEnabled(): Boolean {
                        return coursesEnabled
                    }
                })
            }
            coursesAdapter?.setSelectedItems(selectedCourses)
            binding.rvCourses.adapter = coursesAdapter

            if(hasAppDownloads){
                // For a horizontal staggered grid the span count is the number of rows, so two or
                // more options fill two rows and a single option uses one.
                val spanCount = if(appDownloads.size > 1) 2 else 1
                binding.rvAppDownloads.layoutManager = StaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.HORIZONTAL)
                appDownloadsAdapter = activity?.let {
                    AppDownloadsAdapter(it, appDownloads, this)
                }
                binding.rvAppDownloads.adapter = appDownloadsAdapter

                sectionName.let { binding.sectionName.text = sectionName }
            }

        // Sets the initial counters from the passed-in selections, e.g. three preselected batches
        // show the batches_selected text with 3.
        binding.selectedBatches.text = getString(R.string.batches_selected, selectedBatches.size)
        binding.selectedSpecificCourses.text = getString(R.string.courses_selected, selectedCourses.size)
    }

    /**
     * Lets the app-downloads adapter see whether any recipient is checked.
     */
    override fun isNoRecipientSelected(): Boolean {
        return noRecipientSelected
    }

    /**
     * Returns the live map rather than a copy, so the adapter sees each change made in
     * onAppDownloadChecked or reset.
     */
    override fun getAppDownloadsSelected(): HashMap<Int, UserType> {
        return selectedAppDownloads
    }

    override fun onItemChecked(position: Int, filterType: Int, isChecked: Boolean) {
        when (filterType) {
            ACTION_FILTER -> {
                if (isChecked) {
                    if(hasAppDownloads){
                        noRecipientSelected = false
                        binding.group.alpha = disabledAlpha
                    }
                    // position indexes recipients because the adapter was built over that list;
                    // keying by id means a repeated check overwrites rather than duplicates.
                    selectedRecipients[recipients[position].id] = recipients[position]
                } else {
                    selectedRecipients.remove(recipients[position].id)
                    if(hasAppDownloads){
                        // Unchecking the last recipient marks none selected and restores the
                        // app-download group's full opacity.
                        noRecipientSelected = selectedRecipients.isEmpty()
                        if(selectedRecipients.isEmpty())
                            binding.group.alpha = enabledAlpha
                    }
                }
            }
            ACTION_BATCH -> {
                if (isChecked) {
                    selectedBatches[batches[position].id] = batches[position]
                } else {
                    selectedBatches.remove(batches[position].id)
                }
                binding.selectedBatches.text = getString(R.string.batches_selected, selectedBatches.size)

            }
            ACTION_COURSE -> {
                if (isChecked) {
                    selectedCourses[courses[position].id] = courses[position]
                } else {
                    selectedCourses.remove(courses[position].id)
                }

                binding.selectedSpecificCourses.text = getString(R.string.courses_selected, selectedCourses.size)

            }
        }
    }

    /**
     * Any position updates the map, but only positions 0 and 1 update the flags that drive the
     * section locks.
     */
    override fun onAppDownloadChecked(position: Int, isChecked: Boolean) {
        if(isChecked){
            selectedAppDownloads[appDownloads[position].id] = appDownloads[position]
            when(position){
                0->{isFirstAppDownloadSelected = true}
                1->{isSecondAppDownloadSelected = true}
            }
        }
        else{
            when(position){
                0->{isFirstAppDownloadSelected = false}
                1->{isSecondAppDownloadSelected = false}
            }
            selectedAppDownloads.remove(appDownloads[position].id)
        }
        updateSelectionState(isFirstAppDownloadSelected,isSecondAppDownloadSelected)
    }

    // Selected app-download options restrict which other filters may still be used
    private fun updateSelectionState(isFirstAppDownloadSelected: Boolean, isSecondAppDownloadSelected: Boolean) {
        // Starts from all sections enabled so a lock from an earlier combination is lifted before
        // the current one applies. First only: recipients and batches locked, batches cleared.
        // Second only: recipients and courses locked, courses cleared. Both: all locked, batches
        // and courses cleared. Recipient selections are never cleared here.
        setFiltersEnabled(true)
        if (isFirstAppDownloadSelected){
            if(isSecondAppDownloadSelected) {
                setFiltersEnabled(false)
                selectedBatches.clear()
                batchesAdapter?.setSelectedItems(selectedBatches)
                selectedCourses.clear()
                coursesAdapter?.setSelectedItems(selectedCourses)
            }
            else{
                binding.layoutBatches.alpha = disabledAlpha
                binding.layoutRecipient.alpha = disabledAlpha
                selectedBatches.clear()
                batchesAdapter?.setSelectedItems(selectedBatches)
                recipientsEnabled = false
                batchesEnabled = false
            }
        }
        else{
            if(isSecondAppDownloadSelected){
                binding.layoutCourses.alpha = disabledAlpha
                binding.layoutRecipient.alpha = disabledAlpha
                selectedCourses.clear()
                coursesAdapter?.setSelectedItems(selectedCourses)
                recipientsEnabled = false
                coursesEnabled = false
            }
        }
        binding.selectedBatches.text = getString(R.string.batches_selected, selectedBatches.size)
        binding.selectedSpecificCourses.text = getString(R.string.courses_selected, selectedCourses.size)
    }

    /**
     * Sets all three guards and dims or restores the three sections together; selections are left
     * untouched.
     */
    fun setFiltersEnabled(enabled: Boolean){
        val alpha = if(enabled) enabledAlpha else disabledAlpha
        recipientsEnabled = enabled
        batchesEnabled = enabled
        coursesEnabled = enabled
        binding.layoutRecipient.alpha = alpha
        binding.layoutCourses.alpha = alpha
        binding.layoutBatches.alpha = alpha
    }
}
