package helpers

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import co.hodor.lcvsw.R
import com.google.android.material.snackbar.Snackbar

/**
 * Small app-wide helpers.
 */
object AppUtils {

    private const val TAG = "AppUtils"

    /**
     * Logs the exception with its stack trace at error level.
     */
    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.message ?: e.toString(), e)
    }

    /**
     * Shows a modal "please wait" dialog over [activity] and returns it; null when there is no
     * activity or it is finishing.
     */
    @JvmStatic
    fun showLoadingDialog(activity: Activity?): ProgressDialog? {
        if (activity == null || activity.isFinishing) return null
        return ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait))
            setCancelable(false)
            show()
        }
    }

    /**
     * Shows [text] as a snackbar on [view], or as a toast when there is no view to anchor it.
     */
    @JvmStatic
    fun showSnackbar(context: Context, view: View?, text: String?) {
        if (text.isNullOrEmpty()) return
        if (view != null) {
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
        } else {
            showToast(context, text)
        }
    }

    @JvmStatic
    fun showToast(context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The drawable of [resId] for [context]'s theme, null for 0. */
    @JvmStatic
    fun resolveDrawable(@DrawableRes resId: Int, context: Context): Drawable? =
        if (resId == 0) null else ContextCompat.getDrawable(context, resId)
}
