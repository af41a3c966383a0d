/*
 * Declares a class without fields, so a parsed answer leaves nothing in it.
 */
package co.valmera.app.data.model.parent.searchstudent

class SearchStudentModel
