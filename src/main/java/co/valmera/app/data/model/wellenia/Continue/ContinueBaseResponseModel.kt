/*
 * Continue-learning content parses into the shared card fields, and both properties may come back
 * null.
 */
package co.valmera.app.data.model.wellenia.Continue

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class ContinueBaseResponseModel {
    var data: ContinueLearningModel? = null
    var newPosition: Int? = null
}
