/*
 * Purchase content parses into PurchaseCourseDataModel, which adds no fields to the shared base.
 */
package co.valmera.app.data.model.wellenia.purchaseCourse

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class PurchaseCourseResponseModel {
    var data: PurchaseCourseDataModel? = null
    var newPosition: Int? = null
}
