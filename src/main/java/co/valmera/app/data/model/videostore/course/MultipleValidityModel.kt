/*
 * Every plan value is a constructor parameter without a default, so all nine must be passed.
 */
package co.valmera.app.data.model.videostore.course

/**
 * One validity plan of a course: its label, price, discount, validity (in validityType units),
 * whether it is the promoted one (YesNo), the handling factor, its id and row type (1 for the
 * placeholder row).
 */
class MultipleValidityModel(
    var label: String?,
    var price: Float,
    var discount: Float,
    var validity: Int,
    var validityType: Int,
    var isPromoted: Int,
    var handlingFactor: Float,
    var id: Int,
    var viewType: Int
) {
    /**
     * deleteDisabled sits outside the constructor and starts false, so it is set after a plan is
     * built.
     */
    var deleteDisabled: Boolean = false
}
