/*
 * Answers two questions from the injected DataManager and the running Android version. The first
 * is whether the user is a tutor; the second is which runtime permissions to request for a given
 * manifest permission.
 */
package practicetest

import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.utils.AppConstants
import di.app.UserSession
import platform.AndroidVersionUtils
import rebus.permissionutils.PermissionEnum
import javax.inject.Inject

/**
 * What the practice test (DPP) paper screen asks of the session: who the user is and which
 * runtime permissions a file or camera action needs on this Android version.
 */
class PracticeTestViewModel @Inject constructor(
    private val dataManager: DataManager
) : ViewModel() {

    fun isTutor(): Boolean = dataManager.getUserType() == AppConstants.UserType.TUTOR.value

    fun getUserSession(): UserSession = UserSession.instance

    /**
     * The permissions to ask for [permission]: storage becomes read-storage under scoped storage,
     * and the three media permissions where those exist.
     */
    fun getPermissions(permission: String): Array<PermissionEnum> {
        val storage = permission == android.Manifest.permission.WRITE_EXTERNAL_STORAGE ||
            permission == android.Manifest.permission.READ_EXTERNAL_STORAGE
        return when {
            // This case must come first. API 33 and later also pass the scoped-storage check,
            // which holds from API 30, so swapping the two cases would request
            // READ_EXTERNAL_STORAGE on API 34.
            storage && AndroidVersionUtils.hasGranularMediaPermissions() ->
                arrayOf(PermissionEnum.READ_MEDIA_IMAGES, PermissionEnum.READ_MEDIA_VIDEO, PermissionEnum.READ_MEDIA_AUDIO)
            // For example, WRITE_EXTERNAL_STORAGE on API 30 asks for read access only, while on
            // API 29 it falls to the last case.
            storage && AndroidVersionUtils.isScopedStorage() -> arrayOf(PermissionEnum.READ_EXTERNAL_STORAGE)
            else -> arrayOf(PermissionEnum.fromManifestPermission(permission))
        }
    }
}
