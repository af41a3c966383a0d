/*
 * A Serializable poster template, so a picked poster can travel in Intent extras. Every field
 * except id is nullable, including the three titles and four tips.
 */
package co.valmera.app.data.model.grow.posters

import java.io.Serializable

/**
 * A poster template: its image and the texts the tutor may edit on it.
 */
class PosterItemModel : Serializable {
    var id: Int = 0
    var type: Int? = null
    var url: String? = null
    var heading: String? = null
    var title1: String? = null
    var title2: String? = null
    var title3: String? = null
    var tip_1: String? = null
    var tip_2: String? = null
    var tip_3: String? = null
    var tip_4: String? = null
}
