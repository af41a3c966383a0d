/*
 * Lists user attributes under data as a list that starts empty; each attribute pairs a key with
 * its value and the datatype of that value.
 */
package co.valmera.app.data.model.user

import com.google.gson.annotations.SerializedName

/** Answer of GET /v3/organisation/webengage: the user attributes to set, each with its type. */
class WebEngageUserDataResponseModel {
    @SerializedName("data")
    var data: ArrayList<Attribute> = ArrayList()

    class Attribute {
        @SerializedName("key")
        var key: String = ""

        /** "int", "double", "bool" or "string". */
        @SerializedName("datatype")
        var datatype: String? = null

        // The value is held as a String whatever its datatype, so "int" with "42" must be parsed
        // to 42.
        @SerializedName("value")
        var value: String = ""
    }
}
