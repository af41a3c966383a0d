/*
 * Gson maps the feedback answer into CustomerFeedbackModel, which implements Parcelable by hand
 * rather than through @Parcelize. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them; otherwise every later field comes back wrong.
 */
package co.valmera.app.data.model.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Answer of GET v3/customerFeedback/question/{id}: the question and its options. */
class CustomerFeedbackResponseModel {
    @SerializedName("data")
    var customerFeedbackModel: CustomerFeedbackModel? = null

    class CustomerFeedbackModel() : Parcelable {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("question")
        var question: String? = null

        @SerializedName("subHeading")
        var subHeading: String? = null

        /** 1 when more than one option may be picked. */
        @SerializedName("isMultiselect")
        var isMultiselect: Int? = null

        @SerializedName("options")
        var options: ArrayList<Option>? = null

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            question = parcel.readString()
            subHeading = parcel.readString()
            // Pairs with writeValue, so a null isMultiselect survives the round trip, which
            // writeInt could not carry.
            isMultiselect = parcel.readValue(Int::class.java.classLoader) as? Int
            // The options travel as one Serializable ArrayList, which works because Option and its
            // DeeplinkModel implement java.io.Serializable. The safe cast yields null if anything
            // else was written.
            options = parcel.readSerializable() as? ArrayList<Option>
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(question)
            parcel.writeString(subHeading)
            parcel.writeValue(isMultiselect)
            parcel.writeSerializable(options)
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The companion is named CREATOR, the static field Android looks up to rebuild instances
         * from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<CustomerFeedbackModel> {
            override fun createFromParcel(parcel: Parcel): CustomerFeedbackModel = CustomerFeedbackModel(parcel)
            override fun newArray(size: Int): Array<CustomerFeedbackModel?> = arrayOfNulls(size)
        }
    }
}
