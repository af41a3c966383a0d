/*
 * A page holder for posters whose clear flag is set after parsing and read through toClear.
 */
package co.valmera.app.data.model.grow.posters

import co.valmera.app.data.model.base.BaseResponseModel

/**
 * One page of posters (GET v3/marketingCollateral). toClear is set by the view model: true when
 * the page replaces the list rather than extending it.
 */
class PostersModel : BaseResponseModel() {
    var data: List<PosterItemModel>? = null

    @Transient
    private var clear: Boolean = false

    val toClear: Boolean
        get() = clear

    fun setToClear(clear: Boolean) {
        this.clear = clear
    }
}
