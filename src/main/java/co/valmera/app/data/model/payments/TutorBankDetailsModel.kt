/*
 * An outer class whose only member is an empty nested TutorBankDetails class.
 */
package co.valmera.app.data.model.payments

class TutorBankDetailsModel {
    /** A tutor's bank account for fee payouts. */
    class TutorBankDetails
}
