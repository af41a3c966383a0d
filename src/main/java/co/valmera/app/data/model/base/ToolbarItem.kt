/*
 * Maps the name, icon and deeplink keys of a toolbar entry; any missing key leaves its field null,
 * including the deeplink.
 */
package co.valmera.app.data.model.base

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** An icon the org puts in the home toolbar, and where it leads. */
class ToolbarItem {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
