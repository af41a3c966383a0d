package helpers

/** The app's debug log, as the live chat names it. */
typealias Logger = logging.Logger
