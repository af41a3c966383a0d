package app.profile.info

import app.mvp.MvpPresenter

interface InfoPresenter<V : InfoView> : MvpPresenter<V> {
    fun deleteParent(studentId: Int, id: Int)

    /**
     * Name and bio updates are handed to the DataManager; no network call is made here.
     */
    fun updateName(name: String)
    fun updateBio(bio: String)
    fun fetchTabs(userId: Int, tabId: Int)

    fun canSave(): Boolean
    fun setEditMode(editMode: Boolean)
}
