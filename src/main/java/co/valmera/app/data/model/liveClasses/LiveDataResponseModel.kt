/*
 * An empty class; whatever body is parsed into it leaves no fields behind.
 */
package co.valmera.app.data.model.liveClasses

class LiveDataResponseModel
