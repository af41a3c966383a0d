package co.valmera.app.data.model.tests

/**
 * A topic of a chapter, by id and name.
 */
data class Topic(var id: Int = 0, var name: String? = null)
