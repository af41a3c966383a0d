/*
 * Declares an empty model class with no fields or members.
 */
package co.valmera.app.data.model.credit

class CreditInfoModel
