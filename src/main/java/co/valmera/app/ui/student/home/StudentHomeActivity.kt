package co.valmera.app.ui.student.home

import co.valmera.app.ui.base.BaseActivity

/**
 * Host of the student's home screen; it shows its title until its screen is filled.
 */
class StudentHomeActivity : BaseActivity()
