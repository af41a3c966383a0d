/*
 * Follows the same toClear pattern as PostersModel but has no base class. status is a plain
 * string.
 */
package co.valmera.app.data.model.grow.videos

/**
 * One page of video templates (GET v3/marketingVideoCollateral/templates); status is "success"
 * for a good answer. toClear is set by the view model: true when the page replaces the list.
 */
class VideoTemplates {
    var status: String? = null
    var videoTemplates: List<VideoTemplate>? = null

    /**
     * Because the field is transient, parsing leaves it false until setToClear marks the page as a
     * replacement.
     */
    @Transient
    private var clear: Boolean = false

    val toClear: Boolean
        get() = clear

    fun setToClear(clear: Boolean) {
        this.clear = clear
    }
}
