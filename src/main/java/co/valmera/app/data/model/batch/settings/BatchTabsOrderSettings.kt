/*
 * Nests the batch's tabs two levels deep as data.tabs; the list keeps the order it arrives in,
 * which gives the tab order.
 */
package co.valmera.app.data.model.batch.settings

class BatchTabsOrderSettings {
    var data: BatchTabsBaseModel? = null

    /** A batch's tabs in their order. */
    class BatchTabsBaseModel {
        var tabs: ArrayList<BatchTabsModel>? = null

        /** One tab: its label and whether it is on (1) or off (0). */
        class BatchTabsModel {
            var id: Int = 0
            var label: String? = null
            var isActive: Int = 0
        }
    }
}
