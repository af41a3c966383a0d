/*
 * Wraps one StudentDashboard, which defaults to a fresh instance rather than null.
 */
package co.valmera.app.data.model.student.dashboard

/**
 * The reply to a student's dashboard request.
 */
class StudentDashboardModel {
    var studentDashboard: StudentDashboard = StudentDashboard()
}
