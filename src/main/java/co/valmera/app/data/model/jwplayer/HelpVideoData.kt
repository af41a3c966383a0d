/*
 * All fields are nullable strings, so a cached entry missing a key reads back as null.
 */
package co.valmera.app.data.model.jwplayer

/**
 * One help video, cached as part of a JSON list by AppPreferences.setHelpVideos.
 */
class HelpVideoData {
    /** Where it shows, an AppConstants.StoreVideoType value. */
    var type: String? = null
    var buttonText: String? = null
    var videoUrl: String? = null
    var title: String? = null
}
