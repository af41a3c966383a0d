package co.valmera.app.data.model.batch.list

/**
 * A batch co-owner's settings as the backend answers them.
 */
class BatchCoownerSettings {
    var permissions: PERMISSIONS? = null

    /** What the co-owner may do in the batch. */
    class PERMISSIONS {
        var canManageStudents: Int = 0
        var canManageContent: Int = 0
    }
}
