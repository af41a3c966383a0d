/*
 * The tutors arrive as NameId pairs under data, an empty list when the key is absent.
 */
package co.valmera.app.data.model.caretaker

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/** The org's tutors who can look after enquiries (GET v2/enquiry/caretaker/tutors). */
class GetTutorsModel {
    @SerializedName("data")
    var data: ArrayList<NameId> = ArrayList()
}
