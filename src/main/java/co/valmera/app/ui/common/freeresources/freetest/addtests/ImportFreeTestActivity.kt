/*
 * Starts with the first-page ImportSelectionTestFragment for the top level and swaps in a
 * second-page fragment when a folder is tapped. For the confirmed item it launches
 * ImportTestTimelineActivity. Only a RESULT_OK from that screen closes this one with RESULT_OK; a
 * cancelled timeline leaves the user on the list to pick again.
 */
package co.valmera.app.ui.common.freeresources.freetest.addtests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.ui.base.BaseActivity

/**
 * Imports a test or a folder of tests into the free tests: the org's tests that can be shared, a
 * tapped folder opening its own list; the selected one is imported through its timeline screen.
 * Answers RESULT_OK once one is imported.
 */
class ImportFreeTestActivity : BaseActivity(), ImportSelectionTestFragment.ImportSelectionListener {

    /**
     * Registered as a property so it exists before the activity is started, as the Activity Result
     * API requires.
     */
    private val timelineLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_resources)
        if (savedInstanceState == null) {
            // Skipped on recreation, when the fragment manager restores the fragments and back
            // stack itself.
            supportFragmentManager.beginTransaction()
                .replace(R.id.free_resources_container, ImportSelectionTestFragment.newInstance(null), ImportSelectionTestFragment.pageOneTag)
                .commitNow()
        }
    }

    /** A folder was tapped: its tests and folders are listed, back returning to the list before. */
    override fun onTestSelected(test: TestFolderListItem) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.free_resources_container, ImportSelectionTestFragment.newInstance(test.id), ImportSelectionTestFragment.pageTwoTag)
            .addToBackStack(ImportSelectionTestFragment.pageTwoTag)
            .commit()
    }

    /** The selected test or folder is imported once its attempts and time window are set. */
    override fun onTestConfirmed(test: TestFolderListItem) {
        // The item travels under the "param_test_folder_list_item" key, which is the key the
        // timeline screen reads.
        timelineLauncher.launch(Intent(this, ImportTestTimelineActivity::class.java).putExtra("param_test_folder_list_item", test))
    }
}
