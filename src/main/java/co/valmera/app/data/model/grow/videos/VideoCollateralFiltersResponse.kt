/*
 * Extends BaseResponseModel with videoFilters, which starts as an empty VideoFilters. Its
 * categories reuse MarketingFilterTag and are matched by category string rather than by id.
 */
package co.valmera.app.data.model.grow.videos

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.grow.common.MarketingFilterTag
import co.valmera.app.data.model.videostore.course.Label

/**
 * The answer to GET v3/marketingVideoCollateral/templateCategories.
 */
class VideoCollateralFiltersResponse : BaseResponseModel() {
    var videoFilters: VideoFilters = VideoFilters()

    /** The template categories, and the "your videos" card: its emblem and the user's video count. */
    class VideoFilters {
        var templateCategories: List<MarketingFilterTag>? = null
        // Reuses the course Label model from videostore.
        var emblem: Label? = null
        var userVideoCount: Int? = null
    }
}
