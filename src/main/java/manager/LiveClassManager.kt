package manager

/** The live class's state, as the session menu names it. */
typealias LiveClassManager = liveclass.LiveClassManager
