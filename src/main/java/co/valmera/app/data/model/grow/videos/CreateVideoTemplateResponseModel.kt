/*
 * Declares an empty class body, so instances carry no data.
 */
package co.valmera.app.data.model.grow.videos

class CreateVideoTemplateResponseModel
