/*
 * Declares an empty class; an answer parsed into it leaves nothing.
 */
package co.valmera.app.data.model.reviewer

class ReviewerResponseModel
