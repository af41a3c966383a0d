package co.valmera.app.ui.common.freeresources.studymaterial.newfolder

import co.valmera.app.ui.base.BaseActivity

// Creates or renames a free resources folder (extras PARAM_TYPE, PARAM_TEST_FOLDER_ID, PARAM_NAME,
// PARAM_FILTER_VISIBLE, PARAM_TEST_PARENT_FOLDER_ID; answers RESULT_OK). Only named so far: the
// screen itself is missing.
class NewFolderActivity : BaseActivity()
