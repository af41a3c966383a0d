/*
 * Declares AddStudentErrorModel, a class with no fields or methods of its own.
 */
package co.valmera.app.data.model.student

class AddStudentErrorModel
