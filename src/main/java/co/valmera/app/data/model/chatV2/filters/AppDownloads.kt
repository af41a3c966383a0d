/*
 * Gson fills this filter section for the recipient picker. Both fields stay null when the JSON
 * lacks their keys.
 */
package co.valmera.app.data.model.chatV2.filters

import com.google.gson.annotations.SerializedName

/** The app-download filter of the recipient picker: its section's name and its choices. */
class AppDownloads {
    @SerializedName("sectionName")
    var sectionName: String? = null

    @SerializedName("appDownloadsList")
    var appDownloadsList: ArrayList<UserType>? = null
}
