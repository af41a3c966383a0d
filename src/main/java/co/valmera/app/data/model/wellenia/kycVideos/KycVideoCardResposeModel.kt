/*
 * KYC video entries come as shared card items, and both properties default to null.
 */
package co.valmera.app.data.model.wellenia.kycVideos

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class KycVideoCardResposeModel {
    var data: KycVideoModel? = null
    var newPosition: Int? = null
}
