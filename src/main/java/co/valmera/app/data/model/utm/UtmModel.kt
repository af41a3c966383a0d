package co.valmera.app.data.model.utm

/**
 * UTM campaign data, cached as JSON by AppPreferences.saveUtmModel.
 */
class UtmModel
