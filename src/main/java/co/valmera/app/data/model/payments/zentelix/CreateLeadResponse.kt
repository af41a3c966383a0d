/*
 * Maps data.lead_link by its exact JSON key; an answer without data or without the link leaves it
 * null.
 */
package co.valmera.app.data.model.payments.zentelix

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST create-lead: [data] holds the link where the lead's payment continues.
 */
class CreateLeadResponse {
    @SerializedName("data")
    var data: LeadData? = null

    class LeadData {
        @SerializedName("lead_link")
        var lead_link: String? = null
    }
}
