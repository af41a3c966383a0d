/*
 * Gson holder of an enquiry's activities. data defaults to an empty list when the key is missing.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/** An enquiry's activities as GET v2/enquiries/{enquiryId}/activities answers them. */
class EnquiryListActivityModel {
    @SerializedName("data")
    var data: ArrayList<EnquiryActivity> = ArrayList()
}
