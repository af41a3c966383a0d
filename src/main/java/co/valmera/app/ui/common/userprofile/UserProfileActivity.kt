/*
 * Hosts one UserProfileFragment in R.id.container and passes the listener callbacks of its tabs on
 * to it through profileFragment. profileFragment looks the fragment up on each use rather than
 * holding it.
 */
package co.valmera.app.ui.common.userprofile

import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.common.userprofile.batchprogress.BatchProgressFragment
import co.valmera.app.ui.common.userprofile.infofragment.InfoFragment

/**
 * A user's profile: hosts UserProfileFragment for the user in "EXTRA_USER_ID" (a number, or its
 * text as the info tab passes it), opened on the tab named in "EXTRA_TAB_NAME".
 */
class UserProfileActivity : BaseActivity(), UserProfileFragment.ProfileImageListener,
    InfoFragment.OnFragmentInteractionListener, BatchProgressFragment.OnBatchProgressListener,
    userprofile.UserProfileView {

    @JvmField
    var presenter: userprofile.UserProfilePresenter<userprofile.UserProfileView>? = null

    /**
     * Null until the fragment is added, so every callback below does nothing before then.
     */
    private val profileFragment: UserProfileFragment?
        get() = supportFragmentManager.findFragmentById(R.id.container) as UserProfileFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before onAttach, so the presenter exists when it is attached.
        mActivityComponent.injectUserProfileActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_user_profile)
        // The toolbar carries the tutor's menu on a student's profile and its inactive mark.
        setSupportActionBar(findViewById(R.id.toolbar_user_profile))
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // Works whatever type the extra has: Int 42, Long 42 and String "42" all give 42, and
            // a missing or non-numeric extra gives -1.
            val userId = intent.extras?.get("EXTRA_USER_ID")?.toString()?.toIntOrNull() ?: -1
            val tabName = intent.getStringExtra("EXTRA_TAB_NAME") ?: ""
            supportFragmentManager.beginTransaction()
                // The profile is on screen as soon as it is added, so it loads its tabs at once.
                .add(R.id.container, UserProfileFragment.newInstance(userId, tabName).apply { permissionsRequested = true })
                .commitNow()
        }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }

    /** The picture changed: whoever opened the profile shows the new one when it comes back. */
    override fun onProfileImageChanged() {
        // Only the result is set; the activity stays open.
        setResult(RESULT_OK)
    }

    override fun onNameUpdated(name: String) {
        profileFragment?.setUserName(name)
    }

    /** The batches tab is empty (true) or shows batches (false): its own add button or the profile's. */
    override fun setLoading(state: Boolean) {
        profileFragment?.setFabState(state)
    }
}
