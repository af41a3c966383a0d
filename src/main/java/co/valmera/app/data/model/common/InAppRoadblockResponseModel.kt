/*
 * Gson holder for the roadblocks list. data is null when the key is absent, and it may also be
 * empty.
 */
package co.valmera.app.data.model.common

import com.google.gson.annotations.SerializedName

/** Answer of GET /rs/v1/roadblocks: the roadblocks to show the user, first one first. */
class InAppRoadblockResponseModel {
    @SerializedName("data")
    var data: ArrayList<InAppRoadblockDataModel>? = null
}
