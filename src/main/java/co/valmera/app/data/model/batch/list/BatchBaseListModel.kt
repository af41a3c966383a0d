/*
 * Holds batches under data, an empty list when the key is absent.
 */
package co.valmera.app.data.model.batch.list

import co.valmera.app.data.model.base.BatchBaseModel

class BatchBaseListModel {
    var data: ArrayList<BatchBaseModel> = ArrayList()
}
