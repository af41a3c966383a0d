/*
 * Wraps the class details under data, which stays null when the answer lacks them.
 */
package co.valmera.app.data.model.liveClasses

class LiveClassInfoResponseModel(val data: LiveClassInfoDataModel? = null)
