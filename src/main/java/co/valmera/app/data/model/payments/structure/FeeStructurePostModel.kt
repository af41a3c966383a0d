/*
 * Adds the saved FeeStructure under data to the base response; it stays null when absent.
 */
package co.valmera.app.data.model.payments.structure

import co.valmera.app.data.model.base.BaseResponseModel

/** The answer to saving a fee structure: the saved structure. */
class FeeStructurePostModel : BaseResponseModel() {
    var data: FeeStructure? = null
}
