package live

/** The live class's state, as the chat panel names it. */
typealias LiveClassManager = liveclass.LiveClassManager
