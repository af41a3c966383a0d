package co.valmera.app.ui.common.loginV2

import co.valmera.app.ui.base.BaseActivity

/**
 * Host of the login screen; its issue puts the sign-in form here; it shows its title until its screen is filled.
 */
class LoginLandingActivity : BaseActivity()
