/*
 * Maps the payments tab answer onto nested classes: a summary of totals and three FeeTransaction
 * lists, all nullable and reached only through data?.responseData.
 */
package co.valmera.app.data.model.studentprofile.payments

import co.valmera.app.data.model.payments.transactions.FeeTransaction

/**
 * The payments tab answer: {"data": {"responseData": {"summary": {...}, "instalmentData":
 * {"dueInstalments": [...], "upcomingInstalments": [...], "paidInstalments": [...]}}}}.
 */
class PaymentsResponseModel {
    var data: Data? = null

    class Data {
        var responseData: ResponseData? = null

        class ResponseData {
            var summary: Summary? = null
            var instalmentData: InstalmentData? = null
        }
    }

    /** The user's fee totals: all fees, what is paid and what is due. */
    class Summary {
        /**
         * Each total is its own nullable Double; the model derives none of them from the others.
         */
        var totalAmount: Double? = null
        var paidAmount: Double? = null
        var dueAmount: Double? = null
    }

    /** The user's instalments by state. */
    class InstalmentData {
        /**
         * Each instalment list defaults to null rather than empty, so check it before counting or
         * iterating.
         */
        var dueInstalments: ArrayList<FeeTransaction>? = null
        var upcomingInstalments: ArrayList<FeeTransaction>? = null
        var paidInstalments: ArrayList<FeeTransaction>? = null
    }
}
