package student.profile

import app.mvp.MvpPresenter

/**
 * Presenter operations for a student profile screen, keyed by user or student id.
 */
interface ProfilePresenterContract<V : ProfileView> : MvpPresenter<V> {
    fun deleteStudent(userId: Int)

    fun fetchTabs(userId: Int)

    fun updateProfileImage(url: String, userId: Int)

    fun isLoggedIn(): Boolean

    /**
     * isActive is the current 0/1 status, not the wanted one.
     */
    fun toggleStudentActive(studentId: Int, isActive: Int)
}
