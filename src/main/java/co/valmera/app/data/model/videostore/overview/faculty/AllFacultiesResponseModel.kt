/*
 * Declares an empty class, so any instance of it carries no data.
 */
package co.valmera.app.data.model.videostore.overview.faculty

class AllFacultiesResponseModel
