package addeditparent

import app.mvp.MvpPresenter

/** Saves a student's parent: a new one, or the edit of one the student already has. */
interface AddEditParentPresenter<V : AddEditParentView> : MvpPresenter<V> {

    /**
     * Checks the entries and sends them: adds a parent to student [studentId], or edits parent
     * [parentId] when it is given. [email] may be blank.
     */
    fun saveParent(studentId: Int, parentId: Int?, name: String, mobile: String, email: String)
}
