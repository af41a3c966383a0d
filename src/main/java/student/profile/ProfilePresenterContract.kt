package student.profile

import app.mvp.MvpPresenter
import rebus.permissionutils.PermissionEnum

/**
 * Presenter operations for a student profile screen, keyed by user or student id.
 */
interface ProfilePresenterContract<V : ProfileView> : MvpPresenter<V> {
    fun deleteStudent(userId: Int)

    fun fetchTabs(userId: Int)

    fun updateProfileImage(imgUrl: String, userId: Int)

    /** The permission kinds behind these manifest permissions, to ask for them. */
    fun getPermissionsFor(vararg permissions: String): Array<PermissionEnum>

    /** The token an upload of the user's picture is made with. */
    fun getUploadToken(): String?

    /** True when the signed-in user may not add the profile's user to a batch (only tutors may). */
    fun isBatchTabDisabled(): Boolean

    fun isLoggedIn(): Boolean

    /** True when the signed-in user is a tutor (who manages the students whose profiles they open). */
    fun isTutor(): Boolean

    /**
     * isActive is the current 0/1 status, not the wanted one.
     */
    fun toggleStudentActive(studentId: Int, isActive: Int)
}
