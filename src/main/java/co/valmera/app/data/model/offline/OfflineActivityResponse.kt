/*
 * An empty class with no members for a parsed answer to fill.
 */
package co.valmera.app.data.model.offline

class OfflineActivityResponse
