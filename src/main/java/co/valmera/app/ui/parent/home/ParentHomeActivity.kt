package co.valmera.app.ui.parent.home

import co.valmera.app.ui.base.BaseActivity

/**
 * Host of the parent's home screen; it shows its title until its screen is filled.
 */
class ParentHomeActivity : BaseActivity()
