package co.valmera.app.data.model

/**
 * A language the app can show: its code (such as "en") and its name in that language.
 */
data class LocaleModel(val languageCode: String, val languageName: String)
