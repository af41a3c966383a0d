/*
 * Wraps a batch's tests as a list that starts empty rather than null.
 */
package co.valmera.app.data.model.student.dashboard

/**
 * The reply to a student's batch tests request: the tests of the batch.
 */
class StudentBatchTestModel {
    var testsList: ArrayList<StudentBatchTest> = ArrayList()
}
