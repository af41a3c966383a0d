package co.valmera.app.ui.student.testdetails

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class StudentTestPerformanceActivity : BaseActivity()
