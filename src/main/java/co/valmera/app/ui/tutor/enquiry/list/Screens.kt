package co.valmera.app.ui.tutor.enquiry.list

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class EnquiriesActivity : BaseActivity() {
    @JvmField var presenter: tutor.enquiry.EnquiryListView<tutor.enquiry.EnquiryListSupportView>? = null
}
