package co.valmera.app.data.model.feedback

import com.google.gson.annotations.SerializedName

/** One answer of a feedback question; isSelected is the pick the user has made on screen. */
class Option {
    @SerializedName("name")
    var name: String? = null

    @Transient
    var isSelected: Boolean = false
}
