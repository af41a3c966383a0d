package co.valmera.app.ui.student.home

import co.valmera.app.ui.tutor.home.HomeActivity

/**
 * The student's home: the tabs the org's settings give students, loaded by the shared home start-up
 * (HomeActivity).
 */
class StudentHomeActivity : HomeActivity()
