/*
 * Extends BaseResponseModel with the nullable category list, which stays null when it is absent.
 */
package co.valmera.app.data.model.grow.common

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * The answer to GET v3/posterTemplateCategories: the poster categories to filter by.
 */
class PosterFilterTagsResponseModel : BaseResponseModel() {
    var marketingFilterTags: List<MarketingFilterTag>? = null
}
