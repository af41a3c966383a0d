/*
 * Wraps one record under data: its id, 0 when missing, with the name, student and instalment data
 * typed by PaymentsResponseModel.InstalmentData, all three nullable.
 */
package co.valmera.app.data.model.payments.feerecord

import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.studentprofile.payments.PaymentsResponseModel

/** One fee record (GET /fees/record/{recordId}): its name, student and instalments by state. */
class FeeRecordModel {
    var data: Data? = null

    class Data {
        var id: Int = 0
        var name: String? = null
        var student: StudentBaseModel? = null
        var instalmentData: PaymentsResponseModel.InstalmentData? = null
    }
}
