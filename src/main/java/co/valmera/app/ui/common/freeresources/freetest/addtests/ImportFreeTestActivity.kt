package co.valmera.app.ui.common.freeresources.freetest.addtests

import co.valmera.app.ui.base.BaseActivity

// Imports a test into the free tests (answers RESULT_OK once one is imported). Only named so far:
// the screen itself is missing.
class ImportFreeTestActivity : BaseActivity()
