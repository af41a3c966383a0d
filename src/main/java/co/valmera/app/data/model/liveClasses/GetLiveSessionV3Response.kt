/*
 * An empty class with no fields; a parsed body leaves nothing in it.
 */
package co.valmera.app.data.model.liveClasses

class GetLiveSessionV3Response
