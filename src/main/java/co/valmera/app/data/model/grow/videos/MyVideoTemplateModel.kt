package co.valmera.app.data.model.grow.videos

/** A video the tutor made from a template: its id and the template's category. */
data class MyVideoTemplateModel(
    var videoId: String? = null,
    var categoryType: String? = null
)
