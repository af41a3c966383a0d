package co.valmera.app.data.model.wellenia.onboarding

class OnboardingModel
