/*
 * Each grade letter, A to F, keeps its colour in value as a "#RRGGBB" string.
 */
package co.valmera.app.data.model.tests.stats

/** The grades a test's marks fall into, and the colour each grade is drawn in. */
class TestGrades {
    enum class COLORS(val value: String) {
        A("#2E7D32"), B("#7CB342"), C("#FDD835"), D("#FB8C00"), E("#E53935"), F("#8E24AA")
    }
}
