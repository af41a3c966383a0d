/*
 * Mirrors the nested answer data.course, whose details, duration text, resources text and meta
 * data are each nullable and filled only when the answer has them. The outer data starts as an
 * empty Data, so code can reach data.course before or without a parsed answer, though course
 * itself may still be null.
 */
package co.valmera.app.data.model.liveClasses

import co.valmera.app.data.model.videostore.course.Label

/**
 * Answer of GET v2/course/student/courseDetail/{sessionId}: the course a trial live class offers,
 * with its duration and resources texts and, in its meta data, the coupon emblem of the offer.
 */
class LiveSessionCourseDetails {
    /**
     * Starts as an empty Data so the chain to course has an object here even when nothing was
     * parsed.
     */
    var data: Data = Data()

    class Data {
        var course: Course? = null
    }

    class Course {
        var details: Details? = null
        var durationText: InfoText? = null
        var resourseDataText: InfoText? = null
        var metaData: MetaData? = null
    }

    class Details {
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
    }

    /** A line of course info: its icon, heading and sub-heading. */
    class InfoText {
        var iconUrl: String? = null
        var heading: String? = null
        var subHeading: String? = null
    }

    class MetaData {
        /** The coupon offered with the course (its text and icon); null when there is none. */
        var couponEmblem: Label? = null
    }
}
