/*
 * An empty type: it declares no fields, so it carries nothing but itself.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

class CreateOVLiveSessionResponseModel
