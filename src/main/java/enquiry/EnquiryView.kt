/*
 * Callbacks the presenter makes on the screen after a request succeeds, carrying batches,
 * activities or the status that was sent.
 */
package enquiry

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import app.mvp.MvpView
import java.util.ArrayList

interface EnquiryView : MvpView {

    fun showBatches(list: ArrayList<BatchBaseModel?>?)

    fun onEnquiryDeleted()

    fun showActivities(data: EnquiryListActivityModel?)

    fun onStudentAdded()

    fun onStatusUpdated(status: EnquiryStatus?)

}
