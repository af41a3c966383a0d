/*
 * Wraps one listing page under data, which stays null when the answer has none.
 */
package co.valmera.app.data.model.liveClasses

class LiveClassListingResponseModel(val data: LiveClassListingResponse? = null)
