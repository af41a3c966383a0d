package co.valmera.app.data

import android.content.Context
import app.preferences.AppPreferences
import co.valmera.app.utils.AppConstants

/**
 * The one way presenters and view models reach stored settings and the backend. This part holds
 * the stored session (token, role and logged-in mode) from [AppPreferences].
 */
open class DataManager(val context: Context, val preferences: AppPreferences) {

    /** [AppConstants.SortOrder] type of the logged-in mode: logged out until a login is saved. */
    val loginMode: Int
        get() = preferences.getSortOrder()

    fun setLoginMode(mode: AppConstants.SortOrder) = preferences.setSortOrder(mode)

    var accessToken: String?
        get() = preferences.getAccessToken()
        set(value) = preferences.saveAccessToken2(value)

    /** [AppConstants.UserType] value of the signed-in user, -1 when none. */
    var userType: Int
        get() = preferences.getUserType()
        set(value) = preferences.setUserType(value)
}
