package co.valmera.app.data.model.feedback

import com.google.gson.annotations.SerializedName

/** Answer of GET v3/customerFeedback/question/{id}: the question and its options. */
class CustomerFeedbackResponseModel {
    @SerializedName("data")
    var customerFeedbackModel: CustomerFeedbackModel? = null

    class CustomerFeedbackModel {
        @SerializedName("question")
        var question: String? = null

        @SerializedName("options")
        var options: ArrayList<String>? = null
    }
}
