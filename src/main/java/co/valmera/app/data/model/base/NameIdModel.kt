/*
 * Both levels start filled, so data.list is an empty list, not null, when the keys are absent.
 */
package co.valmera.app.data.model.base

/**
 * Answer that lists named things by id under data.list (created sub-categories, a batch's
 * courses).
 */
class NameIdModel {
    val data: Data = Data()

    class Data {
        val list: ArrayList<NameId> = ArrayList()
    }
}
