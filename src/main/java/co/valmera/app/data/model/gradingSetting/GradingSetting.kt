/*
 * Each grade covers a range of percentages of a test's maximum marks. For example, 40 of 50 marks
 * is 80%, which falls in a grade spanning 75 to 90.
 */
package co.valmera.app.data.model.gradingSetting

/**
 * The grade settings the grading screen shows and edits: the org's grades, each a name and the
 * range of percentages (of a test's maximum marks) that earns it.
 */
class GradingSetting {
    var grades: ArrayList<Grade> = ArrayList()

    class Grade {
        var name: String? = null
        var minPercentage: Int = 0
        var maxPercentage: Int = 0
    }
}
