/*
 * This is the answer wrapper, whatever its name suggests, and OnboardingModel holds the content
 * itself.
 */
package co.valmera.app.data.model.wellenia.onboarding

/**
 * A card query's answer: the card's content, and the position the card should move to when the
 * server gives one.
 */
class OnboardingProcessModel {
    var data: OnboardingModel? = null
    var newPosition: Int? = null
}
