/*
 * Declares StudentTestStatsModelv2 as a class with no fields or methods.
 */
package co.valmera.app.data.model.tests.student

class StudentTestStatsModelv2
