/*
 * Collects a test's maximum marks, either as one manually typed total or, in test mode, as a list
 * of sections whose marks add up to the total. The checkbox switches modes through applyTestMode.
 * The adapter reports mark edits back through onMarksUpdated, which rewrites the marks field.
 * submitTestMarks validates the input and passes the sections (test mode) or null (manual mode),
 * plus the marks text, to the host.
 */
package co.valmera.app.ui.tutor.createtest.section

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.TestSectionsAdapter
import co.valmera.app.R
import co.valmera.app.data.model.tests.TestSections
import co.valmera.app.ui.base.BaseFragment
import databinding.FragmentClassTestSectionBinding

class ClassTestSectionFragment : BaseFragment(), TestSectionsAdapter.Callback {
    /**
     * Set only in onAttach when the host context implements Listener; otherwise it stays null and
     * submitting does nothing.
     */
    private var listener: Listener? = null
    private lateinit var binding: FragmentClassTestSectionBinding
    private lateinit var testSectionsAdapter: TestSectionsAdapter

    interface Listener {
        fun onMarksSubmitted(sections: ArrayList<TestSections>?, marks: String, isTestMode: Boolean)
    }

    companion object {
        val TAG: String = ClassTestSectionFragment::class.java.simpleName

        fun newInstance(): ClassTestSectionFragment {
            return ClassTestSectionFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentClassTestSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews(view: View?) {
        setupRecyclerView()
        // Default total for manual mode; in test mode it is replaced by the section sum once
        // onMarksUpdated runs.
        binding.etTestMarks.setText("100")
        binding.cbTestMode.setOnCheckedChangeListener { _, isChecked ->
            applyTestMode(isChecked)
            // An empty section list gets two new sections when test mode is switched on
            if (isChecked && testSectionsAdapter.itemCount < 1) {
                testSectionsAdapter.addSection()
                testSectionsAdapter.addSection()
            }
        }
        binding.btnAddSection.setOnClickListener {
            testSectionsAdapter.addSection()
        }
        binding.btnSubmit.setOnClickListener {
            submitTestMarks()
        }
        // Syncs the add-section button with the checkbox at view setup, because the change
        // listener fires only on later changes.
        if (binding.cbTestMode.isChecked) {
            binding.btnAddSection.visibility = View.VISIBLE
        } else {
            binding.btnAddSection.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        // Starts with an empty list, so test mode has no sections until the checkbox handler adds
        // two.
        testSectionsAdapter = TestSectionsAdapter(requireContext(), ArrayList<TestSections>(),
            allowMarkEditing = true,
            allowSectionRemoveAndManualMarkChange = false,
            listener = this)
        binding.rvTestSections.adapter = testSectionsAdapter
        binding.rvTestSections.layoutManager = LinearLayoutManager(requireContext())
    }

    // Shows the sum of all section marks as the test's total marks
    override fun onMarksUpdated() {
        var totalMarks = 0
        testSectionsAdapter.getSections().forEach {
            // A section with null maxMarks counts as zero; for example, sections of 40, 60 and
            // null give a total of 100.
            totalMarks += it.maxMarks?.toInt() ?: 0
        }
        binding.etTestMarks.setText(totalMarks.toString())
    }

    private fun applyTestMode(isTestMode: Boolean) {
        if (isTestMode) {
            // When called from the checkbox's own listener the box is already checked, so this
            // assignment does not fire the listener again.
            binding.cbTestMode.isChecked = true
            binding.rvTestSections.visibility = View.VISIBLE
            binding.layoutManualMode.visibility = View.GONE
            binding.etTestMarks.apply {
                isEnabled = false
                // In test mode the total is read-only and recomputed from the existing section
                // marks through onMarksUpdated.
                onMarksUpdated()
            }
            binding.btnAddSection.visibility = View.VISIBLE
        } else {
            binding.rvTestSections.visibility = View.GONE
            binding.layoutManualMode.visibility = View.VISIBLE
            binding.etTestMarks.isEnabled = true
            binding.btnAddSection.visibility = View.GONE
        }
    }

    private fun submitTestMarks() {
        // marks is null when the text does not parse as an Int, and the zero check applies only to
        // parsed values; for example, "0" or "-5" is rejected here, while empty text is caught by
        // the first branch.
        val marks = binding.etTestMarks.text.toString().toIntOrNull()
        if (binding.etTestMarks.text.isEmpty()) {
            showMessage(R.string.max_marks_cannot_be_empty_exclamation)
        } else if (marks != null && marks <= 0) {
            showMessage(R.string.max_marks_should_be_greater_than_zero)
        } else {
            if (binding.cbTestMode.isChecked) {
                // Test mode also needs the adapter's validity check to pass; the marks string sent
                // is the summed total shown in the read-only field.
                if (testSectionsAdapter.areSectionsValid()) {
                    listener?.onMarksSubmitted(testSectionsAdapter.getSections(), binding.etTestMarks.text.toString(), true)
                } else {
                    Toast.makeText(requireContext(),
                        R.string.enter_name_marks_of_all_sections,
                        Toast.LENGTH_SHORT).show()
                }
            } else {
                // Manual mode sends null sections and the typed total.
                listener?.onMarksSubmitted(null, binding.etTestMarks.text.toString(), false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
