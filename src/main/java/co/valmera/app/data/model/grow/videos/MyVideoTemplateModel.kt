package co.valmera.app.data.model.grow.videos

/** A video the tutor made from a template: its id, the template's category, its name and file. */
data class MyVideoTemplateModel(
    var videoId: String? = null,
    var categoryType: String? = null,
    var name: String? = null,
    var videoUrl: String? = null
)
