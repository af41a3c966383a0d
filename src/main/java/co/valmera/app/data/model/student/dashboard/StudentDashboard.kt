package co.valmera.app.data.model.student.dashboard

/** A student's dashboard as the backend sends it. */
class StudentDashboard
