package co.valmera.app.ui.tutor.feemanagement.feerecord.installments

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class PaymentsInstallmentsActivity : BaseActivity()
