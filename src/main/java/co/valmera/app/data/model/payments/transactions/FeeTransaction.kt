package co.valmera.app.data.model.payments.transactions

import android.os.Parcelable
import co.valmera.app.data.model.base.StudentBaseModel
import kotlinx.parcelize.Parcelize

/**
 * One instalment of a student's fee record: its number and name, amount and tax, due date,
 * whether it is active and paid, and for a paid one how and when it was paid and its receipt.
 */
@Parcelize
data class FeeTransaction(
    var id: Int = 0,
    var userFeeId: Int = 0,
    var transactionName: String? = null,
    var instalmentNumber: Int = 0,
    var isPaid: Int = 0,
    var isActive: Int = 0,
    var ezEMIActive: Int? = null,
    var discountedAmount: Double? = null,
    var taxType: Int? = null,
    var taxValue: Double? = null,
    var dueDate: String? = null,
    var receiptDate: String? = null,
    var paymentMode: String? = null,
    var remarks: String? = null,
    var receiptUrl: String? = null,
    var student: StudentBaseModel = StudentBaseModel()
) : Parcelable
