/*
 * Declares TutorDashboardModel as a class with no fields or methods.
 */
package co.valmera.app.data.model.tutordashboard

class TutorDashboardModel
