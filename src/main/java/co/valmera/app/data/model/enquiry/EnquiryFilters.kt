package co.valmera.app.data.model.enquiry

// The enquiry list's filter options (dates, statuses, follow-ups): the plainest declarations the
// enquiry list view names; the enquiry screens fill in their fields.
/** A preset range of enquiry dates, yyyy-MM-dd to yyyy-MM-dd. */
class EnquiryDate(var name: String? = null, var startDate: String? = null, var endDate: String? = null)

/** An enquiry status: its name, the value the backend keeps, and its colour ("#RRGGBB"). */
@kotlinx.parcelize.Parcelize
class EnquiryStatus(
    var name: String? = null,
    var value: String? = null,
    var colorCode: String? = null
) : android.os.Parcelable

/** A kind of follow-up (overdue, today, upcoming): its name and the value the backend filters by. */
class EnquiryFollowup(
    @com.google.gson.annotations.SerializedName("name") var name: String? = null,
    @com.google.gson.annotations.SerializedName("value") var value: String? = null
)
