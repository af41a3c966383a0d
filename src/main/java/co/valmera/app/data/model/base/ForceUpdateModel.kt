/*
 * Wraps the force-update flag under data; the flag is an Int and stays null when the answer omits
 * it.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** Answer of GET orgs/{orgCode}/forceUpdate: {"data": {...}}. */
class ForceUpdateModel {
    @SerializedName("data")
    var forceUpdate: ForceUpdate? = null

    /** Whether the installed version must be updated. */
    class ForceUpdate {
        @SerializedName("isForceUpdate")
        var isForceUpdate: Int? = null
    }
}
