/*
 * Declares a model class that has no members at all.
 */
package co.valmera.app.data.model.kycSurvey

class SurveyResponseModel
