package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import co.valmera.app.ui.base.BaseActivity

// Screens that only the DI component names so far: the plainest declarations it injects.
class FolderDetailActivity : BaseActivity()
