/*
 * Two activities for live classes. AgoraLiveClassesActivity hosts one LiveStreamContentFragment
 * built from its intent extras, then posts a RefreshEvent on the application's event bus once the
 * screen is up. GlobalFolderActivity is a folder picker that is started for a result. It shows one
 * GlobalFolderStructureFragment per folder level and stacks deeper levels on the back stack. The
 * fragment reports back through two callbacks: one to drill into a folder and one to return the
 * picked folder to the caller.
 */
package co.valmera.app.ui.common.liveClasses

import android.content.Intent
import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.liveClasses.FolderDetailsResult
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.liveStream.LiveStreamContentFragment
import events.RefreshEvent

// Screens that only the DI component names so far: the plainest declarations it injects.
class AgoraLiveClassesActivity : BaseActivity() {
    @JvmField var presenter: liveclass.LiveClassPresenter<liveclass.LiveClassView>? = null

    /** Lists the live classes of the batch or course in PARAM_ID (of PARAM_TYPE). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_classes)
        // On a recreated activity the fragment manager restores the existing fragment, so adding
        // it again would put a second copy in the container.
        if (savedInstanceState == null) {
            // Missing extras fall back to -1 for the id and type and to 0 for the student count.
            // commitNow attaches the fragment synchronously, so it exists before onPostCreate
            // fires the refresh.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    LiveStreamContentFragment.newInstance(
                        intent.getIntExtra("PARAM_ID", -1),
                        intent.getIntExtra("PARAM_TYPE", -1),
                        intent.getStringExtra("PARAM_BATCH_NAME"),
                        intent.getBooleanExtra("PARAM_HAS_STUDENT_MANAGEMENT_PERMISSION", false),
                        intent.getIntExtra("PARAM_NO_OF_STUDENTS", 0)
                    )
                )
                .commitNow()
        }
    }

    /** The list's views exist once the screen has started: ask it for its first page. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The refresh goes out only on a first creation. A restored screen keeps what it already
        // had and does not ask again.
        if (savedInstanceState == null) {
            (application as ValmeraApplication).eventBus().send(RefreshEvent())
        }
    }
}

/**
 * Picks a live-class folder of the courses in PARAM_COURSE_IDS (the one in PARAM_FOLDER_ID marked):
 * a folder's arrow opens its subfolders, Select returns the folder's id and name.
 */
class GlobalFolderActivity : BaseActivity(), GlobalFolderStructureFragment.GlobalFolderStructureFragmentCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_classes)
        // Injection runs after setContentView and before the first fragment is built.
        getMActivityComponent().injectGlobalFolderActivity(this)
        // On a first creation the root level is shown: a null parent and a null label. A restored
        // activity keeps its restored fragments and back stack.
        if (savedInstanceState == null) showFolders(null, null)
    }

    /**
     * Builds the level under parentFolderId from the caller's course ids and the pre-marked
     * folder. The course ids default to an empty list and the marked folder to -1.
     */
    private fun showFolders(parentFolderId: Int?, label: String?) {
        val fragment = GlobalFolderStructureFragment.newInstance(this, intent.getIntegerArrayListExtra("PARAM_COURSE_IDS") ?: arrayListOf(),
            intent.getIntExtra("PARAM_FOLDER_ID", -1), parentFolderId, label)
        // replace swaps the visible level. Only subfolder levels join the back stack, so Back
        // climbs one level at a time, and Back at the root finishes the activity. For example,
        // root → folder 12 → folder 30 leaves two entries, and two Backs return to the root.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .apply { if (parentFolderId != null) addToBackStack(null) }.commit()
    }

    /**
     * The folder's arrow drills in: its id becomes the parent of the next level and its name
     * becomes that level's label.
     */
    override fun onFolderDetailsLoaded(result: FolderDetailsResult) = showFolders(result.folderId, result.folderName)

    override fun onFolderPicked(result: FolderDetailsResult) {
        // Returns the folder id and name under the extras that CourseListLiveActivity reads in
        // onActivityResult.
        setResult(RESULT_OK, Intent().putExtra("PARAM_FOLDER_ID", result.folderId).putExtra("PARAM_FOLDER_NAME", result.folderName))
        finish()
    }
}
