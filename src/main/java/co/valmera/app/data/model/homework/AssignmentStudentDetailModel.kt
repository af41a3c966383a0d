package co.valmera.app.data.model.homework

/** The answer of a homework's detail request: the homework as the student sees it. */
class AssignmentStudentDetailModel(val data: AssignmentStudentDetail? = null)
