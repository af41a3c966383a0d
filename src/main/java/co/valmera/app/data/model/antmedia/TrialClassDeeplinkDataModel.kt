/*
 * Carries the data object of the existing trial session answer; either field stays null when its
 * key is missing.
 */
package co.valmera.app.data.model.antmedia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** Where a student's trial live class is joined, and the course it belongs to. */
class TrialClassDeeplinkDataModel {
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("courseId")
    var courseId: Int? = null
}
