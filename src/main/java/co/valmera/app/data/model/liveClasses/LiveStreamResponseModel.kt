/*
 * Both numbers default to 0, so a missing field reads as no credits and a price of zero.
 */
package co.valmera.app.data.model.liveClasses

/** The organisation's live-class credits and the price of one. */
class LiveStreamResponseModel {
    var data: Data = Data()

    class Data {
        var liveCredits: Int = 0
        var creditPrice: Int = 0
    }
}
