package co.valmera.app.data.model.common.deeplink

/**
 * Where a link in the app leads: the screen's name and up to two parameters for it.
 */
class DeeplinkModel {
    var screen: String? = null
    var paramOne: String? = null
    var paramTwo: String? = null
}
