/*
 * Base class for bottom sheets that reach the hosting BaseActivity's component and share a single
 * loading dialog. onAttach captures the activity that activityComponent reads. showProgress and
 * dismissProgress keep at most one loading dialog open.
 */
package co.valmera.app.ui.base

import android.app.ProgressDialog
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import app.di.AppComponent
import app.mvp.ViewModelFactory
import helpers.AppUtils

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is set only in onAttach when the host is a BaseActivity. Otherwise reading it, or
     * activityComponent, throws.
     */
    lateinit var mActivity: BaseActivity
    private var progressDialog: ProgressDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    fun showProgress() {
        // Closes any loading dialog that is still open before its reference is replaced.
        dismissProgress()
        progressDialog = AppUtils.showLoadingDialog(activity)
    }

    open val activityComponent: AppComponent
        get() = mActivity.mActivityComponent

    fun showFragment(tag: String, context: BaseActivity) {
        val fm = context.supportFragmentManager
        val fs = fm.findFragmentByTag(tag)
        // Queues the removal of a fragment already held under this tag before show adds this one
        // under the same tag.
        if (fs != null) {
            fm.beginTransaction().remove(fs).commit()
        }
        show(fm, tag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
        }
    }

    fun dismissProgress() {
        progressDialog?.apply {
            if (isShowing) {
                cancel()
            }
        }
    }
}
