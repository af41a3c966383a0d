/*
 * Holds one session's token and start time, which change only together through start() and
 * reset().
 */
package home

/**
 * How long the user has been in the app in this session, for analytics: started with the
 * access token and the session's start time (seconds), reset at a new start-up.
 */
class SessionTracker {

    var token: String? = null
        private set
    var startTime: Int = 0
        private set

    fun reset() {
        token = null
        startTime = 0
    }

    fun start(token: String?, startTime: Int) {
        this.token = token
        this.startTime = startTime
    }

    companion object {
        /**
         * One shared tracker, so every caller reads the same token and startTime.
         */
        val instance = SessionTracker()
    }
}
