/*
 * Maps a batch's JSON keys onto differently named fields: id to batchId, name to batchName,
 * tutorId to ownerId and createdAt to createdDate; the other fields match their keys.
 */
package co.valmera.app.data.model.batch.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A batch's details: its id, code, name, owner (the tutor) and when it was created (ISO-8601 UTC).
 */
class BatchList : Serializable {
    @SerializedName("id")
    var batchId: Int = 0
    /**
     * No annotation, so it is read from the batchCode key.
     */
    var batchCode: String? = null

    @SerializedName("name")
    var batchName: String? = null

    @SerializedName("tutorId")
    var ownerId: Int = 0

    /**
     * Kept as the raw timestamp string; nothing here parses it.
     */
    @SerializedName("createdAt")
    var createdDate: String? = null

    /** The course the batch teaches, -1 when it has none. */
    var courseId: Int = -1

    /** The url of the batch's study material, empty or null when it has none. */
    var batchStudyMaterialUrl: String? = null

    /**
     * Whether the tutor may start a live class here: the start CTA, eligibility (1 eligible), the
     * text shown when not eligible and whether a recharge is offered (1), and the credits note.
     */
    class LiveCard {
        /**
         * Every LiveCard field is nullable, and BatchList itself holds no LiveCard field.
         */
        var cta: co.valmera.app.data.model.wellenia.CTAModel? = null
        var isLiveClassEligible: Int? = null
        var eligibilityText: String? = null
        var showRechargeButton: Int? = null
        var creditsExhaustedMessage: co.valmera.app.data.model.liveClasses.CreditsExhaustedMessage? = null
    }
}
