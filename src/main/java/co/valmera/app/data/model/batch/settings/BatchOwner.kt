package co.valmera.app.data.model.batch.settings

/**
 * A faculty member who owns or co-owns a batch.
 */
data class BatchOwner(var name: String = "")
