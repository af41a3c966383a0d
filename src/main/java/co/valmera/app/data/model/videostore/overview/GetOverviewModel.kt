package co.valmera.app.data.model.videostore.overview

/**
 * Video store overview response.
 */
class GetOverviewModel {

    /**
     * A selected state, as a key and its display name.
     */
    class States {
        var key: String = ""
        var name: String = ""
    }
}
