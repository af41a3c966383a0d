/*
 * Wraps a Timing list under data; both data and the list are null when absent.
 */
package co.valmera.app.data.model.batch.welmevan

import co.valmera.app.data.model.batch.overview.Timing

class WelmeVanModel {
    var data: Data? = null

    /** A batch's class timings of one day. */
    class Data {
        var timings: ArrayList<Timing>? = null
    }
}
