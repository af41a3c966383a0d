package co.valmera.app.data.model.jwplayer

/**
 * One help video, cached as part of a JSON list by AppPreferences.setHelpVideos.
 */
class HelpVideoData
