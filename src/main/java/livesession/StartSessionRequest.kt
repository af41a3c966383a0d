/*
 * An empty request type: it has no fields, constructor arguments or methods.
 */
package livesession

class StartSessionRequest
