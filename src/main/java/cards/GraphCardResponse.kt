/*
 * Declares an empty response type with no fields or behaviour.
 */
package cards

class GraphCardResponse
