/*
 * Declares CreatedPracticeTestResponse as a class with no members of its own.
 */
package co.valmera.app.data.model.tests.practiceTest

class CreatedPracticeTestResponse
