/*
 * Plain mutable holder of one share offer; every field may stay null until set.
 */
package co.valmera.app.ui.common.appSharability.data

/**
 * What the app offers the user to share about itself.
 */
class ElmeRaData {
    /** Id of this offer; each is offered once (HomeScreensViewModel.setElmeRaData). */
    var shareId: String? = null
    var title: String? = null
    var text: String? = null
}
