/*
 * Declares DeleteUserApiModel, which has no fields or methods here.
 */
package co.valmera.app.data.model.user

class DeleteUserApiModel
