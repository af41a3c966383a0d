/*
 * Lists a student's batch tests through a presenter. initViews injects the presenter, attaches
 * this fragment as its view, gives an empty adapter the same presenter, and asks for the tests of
 * the batch code in the arguments. The presenter answers through showBatchTests, which swaps the
 * rows and sets the empty label, and onDestroyView detaches it again.
 */
package co.valmera.app.ui.student.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.valmera.app.data.model.student.dashboard.StudentDashboard
import co.valmera.app.ui.base.BaseFragment
import student.batchtest.BatchTestPresenter
import student.batchtest.BatchTestsAdapter
import student.batchtest.StudentDashboardView

/**
 * A student's tests of their batch (ARG_BATCH_CODE): each test's time, type and the marks scored
 * (or absent), through the first commit's StudentDashboardPresenter and BatchTestsAdapter.
 */
class StudentDashboardFragment : BaseFragment(), StudentDashboardView {
    lateinit var presenter: BatchTestPresenter<StudentDashboardView>

    private lateinit var adapter: BatchTestsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_student_dashboard, container, false)

    override fun initViews(view: View) {
        // Injection has to come first, because presenter is lateinit and is read on the next line.
        createComponent()?.injectStudentDashboardFragment(this)
        presenter.onAttach(this)
        adapter = BatchTestsAdapter(ArrayList(), requireContext(), presenter)
        view.findViewById<RecyclerView>(R.id.rv_student_batch_tests).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@StudentDashboardFragment.adapter
        }
        // A fragment made without newInstance, or with a null code, passes null here.
        presenter.fetchBatchTests(arguments?.getString(ARG_BATCH_CODE))
    }

    override fun showBatchTests(batchTests: ArrayList<StudentBatchTest>) {
        adapter.replaceTests(batchTests)
        // view?. skips the label once the views are gone. For example, 0 tests shows it and 3
        // tests hide it.
        view?.findViewById<View>(R.id.tv_student_tests_empty)?.visibility = if (batchTests.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The dashboard carries nothing this list shows. */
    override fun showDashboard(dashboard: StudentDashboard) {}

    override fun onDestroyView() {
        // Detaching before the views go means no later answer reaches them.
        presenter.onDetach()
        super.onDestroyView()
    }

    companion object {
        const val ARG_BATCH_CODE = "ARG_BATCH_CODE"

        fun newInstance(batchCode: String?) = StudentDashboardFragment().apply {
            arguments = Bundle().apply { putString(ARG_BATCH_CODE, batchCode) }
        }
    }
}
