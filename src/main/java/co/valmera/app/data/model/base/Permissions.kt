package co.valmera.app.data.model.base

import androidx.annotation.DrawableRes
import rebus.permissionutils.PermissionEnum

/**
 * One row of the permissions explainer: the permission, its title, why it is needed and its icon.
 */
data class Permissions(
    val permission: PermissionEnum,
    val permissionTitle: String,
    val permissionText: String,
    @DrawableRes val permissionImage: Int
)
