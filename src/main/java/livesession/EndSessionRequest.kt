/*
 * Carries a session id and an entity name, both null until set.
 */
package livesession

class EndSessionRequest {
    var sessionId: Int? = null
    var entityName: String? = null
}
