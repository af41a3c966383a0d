/*
 * Sets the presenter field of AddEnquiryActivity from the DI graph.
 */
package enquiry

// Members injectors the DI component calls, written as Dagger generates them: each sets one
// field of the screen.

object AddEnquiryActivityInjector {
    @JvmStatic
    fun injectPresenter(instance: co.valmera.app.ui.tutor.enquiry.create.AddEnquiryActivity, value: addenquiry.AddEnquiryPresenter<addenquiry.AddEnquiryView>) {
        // Assigns the given presenter, replacing any set earlier.
        instance.presenter = value
    }
}
