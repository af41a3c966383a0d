/*
 * isAllowed defaults to false, so an unset permission reads as not allowed.
 */
package co.valmera.app.data.model.videostore.overview

/**
 * Whether a tutor may resell a store course, and on what terms.
 */
class ResellPermissionModel {
    var id: Int = 0
    var name: String? = null
    var isAllowed: Boolean = false
}
