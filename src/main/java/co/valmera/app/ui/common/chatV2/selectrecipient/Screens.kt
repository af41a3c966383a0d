package co.valmera.app.ui.common.chatV2.selectrecipient

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class SelectRecipientActivity : BaseActivity() {
    @JvmField var presenter: selectrecipient.SelectRecipientPresenter<selectrecipient.SelectRecipientView>? = null

    /** The filters sheet's lists, in the order it left them, and what is picked in each. */
    var filterLists: List<ArrayList<co.valmera.app.data.model.chatV2.filters.UserType>> = emptyList()
    var appliedFilters: List<HashMap<Int, co.valmera.app.data.model.chatV2.filters.UserType>> = emptyList()

    /** Keeps what FiltersBottomSheetDialog applied: recipients, batches, courses and app downloads. */
    fun applyFilters(
        recipients: ArrayList<co.valmera.app.data.model.chatV2.filters.UserType>,
        batches: ArrayList<co.valmera.app.data.model.chatV2.filters.UserType>,
        courses: ArrayList<co.valmera.app.data.model.chatV2.filters.UserType>,
        appDownloads: ArrayList<co.valmera.app.data.model.chatV2.filters.UserType>,
        selectedRecipients: HashMap<Int, co.valmera.app.data.model.chatV2.filters.UserType>,
        selectedBatches: HashMap<Int, co.valmera.app.data.model.chatV2.filters.UserType>,
        selectedCourses: HashMap<Int, co.valmera.app.data.model.chatV2.filters.UserType>,
        selectedAppDownloads: HashMap<Int, co.valmera.app.data.model.chatV2.filters.UserType>
    ) {
        filterLists = listOf(recipients, batches, courses, appDownloads)
        appliedFilters = listOf(selectedRecipients, selectedBatches, selectedCourses, selectedAppDownloads)
    }
}