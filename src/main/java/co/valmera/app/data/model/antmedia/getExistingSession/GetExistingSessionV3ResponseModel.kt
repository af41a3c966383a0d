/*
 * An empty type with no fields, so an instance holds no data.
 */
package co.valmera.app.data.model.antmedia.getExistingSession

class GetExistingSessionV3ResponseModel
