/*
 * Three nullable UTM strings, named in snake_case like the utm_ parameters they hold.
 */
package co.valmera.app.data.model.utm

/**
 * UTM campaign data, cached as JSON by AppPreferences.saveUtmModel.
 */
class UtmModel {
    var utm_source: String? = null
    var utm_medium: String? = null
    var utm_campaign: String? = null
}
