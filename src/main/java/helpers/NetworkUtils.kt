/*
 * Tells whether the device has a connected network right now, using the platform
 * ConnectivityManager.
 */
package helpers

import android.content.Context
import android.net.ConnectivityManager

/** Network state of the device. */
object NetworkUtils {

    /** True when the device has a connected network. */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service and no active network both come out as false, because a null result of
        // the chain does not equal true.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
