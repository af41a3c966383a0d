package co.valmera.app.data.model.common.deeplink

/**
 * The live session a link or list item points to: its id, the entity it belongs to and the
 * live stack it runs on ("agora", "hms").
 */
data class ParamList(
    var sessionId: Int? = null,
    var entityName: String? = null,
    var stackType: String? = null
)
