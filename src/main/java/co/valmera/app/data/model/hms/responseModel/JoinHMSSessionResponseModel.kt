/*
 * Declares a model with an empty body that holds no values.
 */
package co.valmera.app.data.model.hms.responseModel

class JoinHMSSessionResponseModel
