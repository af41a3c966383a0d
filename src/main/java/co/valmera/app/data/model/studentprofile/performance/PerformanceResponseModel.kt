/*
 * Holds the performance tab's tests under data, reusing StudentBatchTest rows; the list starts
 * empty.
 */
package co.valmera.app.data.model.studentprofile.performance

import co.valmera.app.data.model.student.dashboard.StudentBatchTest

/** The performance tab answer: {"data": {"performanceData": [tests]}}. */
class PerformanceResponseModel {
    var data: Data = Data()

    class Data {
        var performanceData: ArrayList<StudentBatchTest> = ArrayList()
    }
}
