/*
 * Keeps data as a raw Gson JsonObject that callers pick coupons from; errors use GraphErrorModel.
 */
package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.bundlerecommendation.GraphErrorModel

/** The coupons of a course as the graph-api answers them, or its errors. */
class CourseCouponsModel {
    var data: com.google.gson.JsonObject? = null
    var errors: ArrayList<GraphErrorModel>? = null
}
