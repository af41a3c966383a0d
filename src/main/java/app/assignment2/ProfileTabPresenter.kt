package app.assignment2

import app.mvp.MvpPresenter

/**
 * Fetches take nullable ids; the implementation does nothing unless both userId and tabCategoryId
 * are present.
 */
interface ProfileTabPresenter<V : ProfileTabView> : MvpPresenter<V> {
    fun fetchCourses(userId: Int?, tabCategoryId: Int?)

    fun fetchBatches(userId: Int?, tabCategoryId: Int?)

    /**
     * Each set of ids is turned into a list for the request; start and end times may be null.
     */
    fun fetchFilteredAssignments(
        userId: Int?,
        tabCategoryId: Int?,
        batchesId: HashSet<Int>,
        coursesId: HashSet<Int>,
        startTime: String?,
        endTime: String?,
        testType: HashSet<Int>,
    )

    fun fetchAssignmentTabs(userId: Int?, tabCategoryId: Int?)

    /** Whether the signed-in user is a tutor or a parent (else a student). */
    fun isTutor(): Boolean
    fun isParent(): Boolean
}
