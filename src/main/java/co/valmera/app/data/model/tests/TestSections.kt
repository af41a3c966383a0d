/*
 * maxMarks is kept as the String the tutor typed, so it must be parsed before any arithmetic.
 */
package co.valmera.app.data.model.tests

/** One section of a class test: its name and the marks it carries, as typed by the tutor. */
class TestSections {
    var name: String? = null
    var maxMarks: String? = null
}
