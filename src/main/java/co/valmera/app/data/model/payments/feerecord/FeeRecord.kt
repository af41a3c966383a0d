package co.valmera.app.data.model.payments.feerecord

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A student's fee record, by its id; its instalments are FeeTransactions with that userFeeId. */
@Parcelize
data class FeeRecord(
    var id: Int = 0
) : Parcelable
