/*
 * data is a nullable list, null when the page carries none.
 */
package co.valmera.app.data.model.grow.videos

/** One page of the tutor's own videos (GET v3/marketingVideoCollateral/video/list). */
class MyVideosTemplatesModel {
    var data: List<MyVideoTemplateModel>? = null
}
