/*
 * data is nullable, so implementations must handle a sheet that was opened without a data string.
 */
package callbacks

import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO

/**
 * Told which entry of an options sheet was tapped, with the data string the sheet was opened with.
 */
interface ProfileCallback {
    fun onBottomSheetItemClick(item: MyBottomSheetDTO, data: String?)
}
