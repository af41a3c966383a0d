/*
 * Declares a model class with an empty body and no properties.
 */
package co.valmera.app.data.model.editProfile

class VerifyOtpEmailResponseModel
