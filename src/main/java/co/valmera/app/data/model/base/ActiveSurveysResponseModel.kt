/*
 * Wraps the survey data; data is null when the answer has none.
 */
package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/** Answer of GET /survey/active: {"data": {...}}. */
class ActiveSurveysResponseModel {
    @SerializedName("data")
    var data: ActiveSurveyData? = null
}
