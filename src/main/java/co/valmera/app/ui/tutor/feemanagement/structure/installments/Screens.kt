/*
 * Declares the installment screens the DI component injects; each gets all its behaviour from
 * BaseActivity.
 */
package co.valmera.app.ui.tutor.feemanagement.structure.installments

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class EditInstallmentActivity : BaseActivity()

class StructureInstallmentsActivity : BaseActivity()
