/*
 * Declares GetCategoryResponseModel, a class with no fields or methods here.
 */
package co.valmera.app.data.model.videostore.categories

class GetCategoryResponseModel
