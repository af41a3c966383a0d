/*
 * A tap callback for a course plan row. It carries no row data or position.
 */
package app.ui.courseplan

/**
 * Told when a course plan row is tapped.
 */
interface CoursePlanClickListener {
    fun onPlanClicked()
}
