package co.valmera.app.data.model.enquiry

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A follow-up activity of an enquiry: its type, the time it is due, and the chosen end time. */
@Parcelize
class EnquiryActivity(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("status") var status: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("time") var time: String? = null,
    var endTime: String? = null
) : Parcelable
