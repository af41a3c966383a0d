package co.valmera.app.ui.tutor.batchdetails.students.addstudent.addmanually

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class AddContactManuallyActivity : BaseActivity()
