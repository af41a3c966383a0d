package co.valmera.app.ui.antmedia.ui.session.activities

import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.SchedulerProvider

// Screens that only the DI component names so far: the plainest declarations it injects.
class SessionPreviewActivity : BaseActivity()
