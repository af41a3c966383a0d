package analytics

import android.content.Context
import android.util.Log

/**
 * Stand-in for the analytics event logger (Firebase/WebEngage): events are only written to the log.
 */
object EventLogger {
    fun logEvent(name: String, params: Map<String, Any?>?, context: Context) {
        Log.d("EventLogger", "$name $params")
    }
}
