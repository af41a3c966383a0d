/*
 * data is an untyped map, so callers must cast each value; errors lists GraphErrorModel entries.
 */
package co.valmera.app.data.model.bundlerecommendation

/**
 * The courses recommended with a course, by key; errors when the backend refused the request.
 */
class BaseBundleModel {
    var data: HashMap<String, Any?>? = null
    var errors: ArrayList<GraphErrorModel>? = null
}
