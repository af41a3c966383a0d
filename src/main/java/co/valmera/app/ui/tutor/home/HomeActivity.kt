package co.valmera.app.ui.tutor.home

import co.valmera.app.ui.base.BaseActivity

/**
 * Host of the tutor's home screen; it shows its title until its screen is filled.
 */
class HomeActivity : BaseActivity() {
    @JvmField var homeHelper: homeutils.HomeHelper? = null
}
