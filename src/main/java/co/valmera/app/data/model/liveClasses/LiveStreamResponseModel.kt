package co.valmera.app.data.model.liveClasses

/** The organisation's live-class credits. */
class LiveStreamResponseModel {
    var data: Data = Data()

    class Data {
        var liveCredits: Int = 0
    }
}
