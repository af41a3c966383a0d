/*
 * An open base that the per-card content classes extend, most of them adding nothing, so code can
 * read any card's data as CardContentModel.
 */
package co.valmera.app.data.model.wellenia

/**
 * What every home card's content has: a heading and description, an image, a see-all link, a
 * call to action and the card's items, each opening its own deeplink.
 */
open class CardContentModel {
    var heading: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var seeAll: CTAModel? = null
    var cta: CTAModel? = null
    /**
     * This is null rather than empty when the body has no items.
     */
    var items: ArrayList<CardItemModel>? = null
}
