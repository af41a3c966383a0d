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

    /** Whether the signed-in user edits profiles (tutors do). */
    val isEditable: Boolean

    /** Whether the signed-in user has the permission to change what they may edit (not a restricted sub-admin). */
    val isPermissionGranted: Boolean

    /** The signed-in user. */
    val loggedInUser: co.valmera.app.data.model.base.StudentBaseModel

    /** The signed-in user's organisation, as far as the info tab needs it. */
    val organizationDetails: OrganizationDetails?

    /** The signed-in user's mobile number. */
    val mobileNumber: String?

    /** The permission kinds behind a manifest permission, to ask for it. */
    fun getRequiredPermissions(permission: String): Array<rebus.permissionutils.PermissionEnum>

    /** Shows or hides the info tab's editing hint from now on. */
    fun setInfoHintVisible(visible: Boolean)
}

/** The organisation's flags the info tab reads: isInternational 1 for an organisation outside India. */
data class OrganizationDetails(val isInternational: Int?)
