package co.valmera.app.data.model.enquiry

// The enquiry list's filter options (dates, statuses, follow-ups): the plainest declarations the
// enquiry list view names; the enquiry screens fill in their fields.
class EnquiryDate

/** An enquiry status: its name, the value the backend keeps, and its colour ("#RRGGBB"). */
@kotlinx.parcelize.Parcelize
class EnquiryStatus(
    var name: String? = null,
    var value: String? = null,
    var colorCode: String? = null
) : android.os.Parcelable

class EnquiryFollowup
