package co.valmera.app.utils

/**
 * The source-type name stored on a played item for an [AppConstants.SourceType] value, e.g.
 * "course"; null for an unknown value.
 */
fun Int.toSourceType(): String? =
    AppConstants.SourceType.values().firstOrNull { it.value == this }?.name?.lowercase()
