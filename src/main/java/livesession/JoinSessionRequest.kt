/*
 * Declares an empty request type with no fields or members.
 */
package livesession

class JoinSessionRequest
