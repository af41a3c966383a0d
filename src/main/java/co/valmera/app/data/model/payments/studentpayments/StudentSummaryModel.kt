/*
 * Declares an empty class, so a parsed answer leaves no fields behind.
 */
package co.valmera.app.data.model.payments.studentpayments

class StudentSummaryModel
