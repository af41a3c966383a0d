package viewmodels

/** The live session's view model, as the settings panel names it. */
typealias LiveSessionViewModel = viewmodel.LiveSessionViewModel
