/*
 * Declares an empty class, with nothing for a parsed answer to fill.
 */
package co.valmera.app.data.model.payments.transactions

class UpcomingSummaryModel
