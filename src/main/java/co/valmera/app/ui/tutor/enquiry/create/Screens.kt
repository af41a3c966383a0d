/*
 * Two activities that each add only a nullable presenter field of the same AddEnquiryPresenter
 * type for the injector to set.
 */
package co.valmera.app.ui.tutor.enquiry.create

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AddEnquiryActivity : BaseActivity() {
    @JvmField var presenter: addenquiry.AddEnquiryPresenter<addenquiry.AddEnquiryView>? = null
}

class AssignLeadActivity : BaseActivity() {
    @JvmField var presenter: addenquiry.AddEnquiryPresenter<addenquiry.AddEnquiryView>? = null
}
