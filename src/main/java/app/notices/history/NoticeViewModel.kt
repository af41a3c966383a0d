package app.notices.history

import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import helpers.DateFormatter
import javax.inject.Inject

/** What the notice history list reads: section titles and the org's details. */
open class NoticeViewModel @Inject constructor(
    private val dataManager: DataManager
) : ViewModel() {

    /** A section's time (ISO-8601 UTC) as the date it titles, such as "02 Jan 2020". */
    fun formatTime(time: String?): String =
        DateFormatter.getFormattedDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.DATE_FORMAT)

    fun getOrganizationDetails(): OrganizationDetails? = dataManager.organizationDetails
}
