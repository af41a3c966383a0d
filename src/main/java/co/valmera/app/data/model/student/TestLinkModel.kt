/*
 * Holds a test's opening link under data; both levels are nullable and start null.
 */
package co.valmera.app.data.model.student

class TestLinkModel {
    var data: TestLink? = null

    /** The link that opens a test. */
    class TestLink {
        var link: String? = null
    }
}
