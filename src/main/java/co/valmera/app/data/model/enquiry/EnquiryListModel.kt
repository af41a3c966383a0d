/*
 * Gson maps the enquiry list answer. data itself is nullable, but once it is present its lists
 * default to empty and totalCount defaults to 0.
 */
package co.valmera.app.data.model.enquiry

import com.google.gson.annotations.SerializedName

/**
 * A page of the enquiry list as GET v2/enquiries answers it: the enquiries, how many match the
 * filters in all, and the statuses and follow-up kinds the list can be filtered by.
 */
class EnquiryListModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("enquiries") var enquiries: ArrayList<Enquiry> = ArrayList()
        /**
         * Counts every matching enquiry, not just this page's. For example, with pages of 20 and a
         * total of 45, the third and last page holds 5.
         */
        @SerializedName("totalCount") var totalCount: Int = 0
        /**
         * The statuses arrive with each page, so an Enquiry's status value can be matched here to
         * its name and colour.
         */
        @SerializedName("statuses") var statuses: ArrayList<EnquiryStatus> = ArrayList()
        @SerializedName("followUps") var followUps: ArrayList<EnquiryFollowup> = ArrayList()
    }
}

/** One enquiry: who asked, their number, its status value, where it came from and for what. */
class Enquiry(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("tutorId") var tutorId: Int = -1,
    @SerializedName("name") var name: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("createdAt") var createdAt: String? = null
)
