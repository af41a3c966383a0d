/*
 * An open, Serializable base for every content item, so that subclasses and Intent extras can
 * carry it whole. Fields are mutable and grouped by use: identity and type, course ids, playback
 * and download state, watch limits, live recordings and tests.
 */
package co.valmera.app.data.model.videostore.content

import java.io.Serializable

/**
 * One item of a course's content: a video, file, test or folder, by id, name and type, with what
 * the content screens show and send for it (price locks, watch limits, test attempts, downloads).
 */
open class ContentBaseModel : Serializable {
    var id: Int = 0
    var name: String? = null
    var contentType: Int? = null
    var url: String? = null
    /**
     * isLocked is a Boolean held apart from the Int locked flag below; they are separate fields.
     */
    var isLocked: Boolean = false

    /** [co.valmera.app.utils.AppConstants.ContentType] value. */
    var type: Int = 0
    /**
     * The course ids default to -1 rather than 0, and contentCourseId and originalCourseId are
     * kept apart from courseId.
     */
    var courseId: Int = -1
    var courseName: String? = null
    var contentCourseId: Int = -1
    var originalCourseId: Int = -1
    var description: String? = null
    var thumbnailUrl: String? = null
    var host: String? = null
    var vidKey: String? = null
    var videoType: String? = null
    var sourceType: String? = null

    /** Offline download state (media3 Download.STATE_*), null when never downloaded. */
    var status: Int? = null
    var securedDownloads: Int? = null
    var isAllowOutSideAppPdfDownload: Int? = null
    var expiryDate: String? = null

    /** Duration and last watched position, in milliseconds. */
    var duration: Long? = null
    /**
     * durationInMiliSecond is a non-null Long that starts at 0L, while duration stays null until
     * set.
     */
    var durationInMiliSecond: Long = 0L
    var lastSeek: Long? = null

    /** YesNo value: 1 while the item needs the course to be bought. */
    var locked: Int = 0
    var scheduledMessage: String? = null
    var emblem: Label? = null
    var tag: Label? = null

    /** Watch limits; -1 means no limit. */
    var thresholdText: String? = null
    var thresholdColor: String? = null
    var videoCountAvailable: Int? = null
    var videoDurationAvailable: Long? = null
    var videoMaxCount: Int? = null
    var videoMaxDuration: Long? = null
    /** Live recordings: 1 when held by the agora service, 1 for the new (v3) live service. */
    var isAgora: Int? = null
    var isNewService: Int? = null
    var liveSessionId: Int? = null
    var videoCountKey: String? = null
    var videoCountColor: String? = null
    var videoDurationKey: String? = null
    var videoDurationColor: String? = null
    /**
     * isSamplingEnabled is an Int flag and samplingDuration a nullable Long, and both stay null
     * until set.
     */
    var isSamplingEnabled: Int? = null
    var samplingDuration: Long? = null

    /** Tests. */
    var testId: Int = 0
    var testUrl: String? = null
    var solutionUrl: String? = null
    var isTestNative: Int = 0
    var typeOfTest: Int = 0
    var cmsAccessToken: String? = null
    /**
     * Attempt counts default to 0 rather than null, and numberOfAttemptsRemaining is stored as
     * given rather than computed from totalAttempts.
     */
    var numberOfAttemptsRemaining: Int = 0
    var totalAttempts: Int = 0
    var scoredMarks: Double? = null

    /** A coloured text shown on the card (emblem or tag). */
    class Label : Serializable {
        /**
         * This nested Label is separate from the course package's Label, which also carries
         * header, subHeader and iconUrl.
         */
        var text: String? = null
        var color: String? = null
        var bgColor: String? = null
    }
}
