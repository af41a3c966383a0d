package co.valmera.app.data.model.batch.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A batch co-owner's settings as the backend answers them: what the co-owner may manage, as
 * YesNo values.
 */
@Parcelize
class BatchCoownerSettings(
    var permissions: PERMISSIONS? = null,
    var studentManagementPermission: Int = 0,
    var attendancePermission: Int = 0
) : Parcelable {

    /** What the co-owner may do in the batch. */
    @Parcelize
    class PERMISSIONS(
        var canManageStudents: Int = 0,
        var canManageContent: Int = 0
    ) : Parcelable
}
