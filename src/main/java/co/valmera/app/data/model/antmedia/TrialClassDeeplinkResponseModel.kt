/*
 * Wraps the trial class data; an answer without a data key leaves the empty default instance in
 * place.
 */
package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/** Answer of GET v2/live/student/existing/{sessionId}: {"data": {...}}. */
class TrialClassDeeplinkResponseModel {
    @SerializedName("data")
    var data: TrialClassDeeplinkDataModel = TrialClassDeeplinkDataModel()
}
