package co.valmera.app.ui.parent.home

import co.valmera.app.ui.tutor.home.HomeActivity

/**
 * The parent's home: the tabs the org's settings give parents, loaded by the shared home start-up
 * (HomeActivity).
 */
class ParentHomeActivity : HomeActivity()
