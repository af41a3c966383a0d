package analytics

import android.content.Context
import android.util.Log

/**
 * Stand-in for the analytics service (Firebase/WebEngage event logging): events are only written
 * to the log.
 */
object Analytics {
    fun logEvent(name: String?, params: Map<String, Any?>?, context: Context) {
        Log.d("Analytics", "$name $params")
    }

    /** Who the events that follow are about: the signed-in user's id, name and mobile. */
    fun setUserProperties(userId: Int, name: String?, mobile: String?, context: Context) {
        Log.d("Analytics", "user $userId $name $mobile")
    }

    fun track(name: String, params: Map<String, Any?>?, context: Context) {
        Log.d("Analytics", "$name $params")
    }

    fun trackEvent(name: String, params: Map<String, Any?>?, context: Context) {
        Log.d("Analytics", "$name $params")
    }

    fun send(name: String, params: Map<String, Any?>?, context: Context) {
        Log.d("Analytics", "$name $params")
    }

    fun sendEvent(name: String, params: Map<String, Any?>?, context: Context) {
        Log.d("Analytics", "$name $params")
    }

    /**
     * A tap on a card's element: the card's position and the item's, the event name, the
     * deeplink it opened and the event's properties.
     */
    fun logEvent(context: Context, position: Int, itemPosition: Int, name: String, itemName: String?,
                 deeplink: co.valmera.app.data.model.common.deeplink.DeeplinkModel?, cardId: String?,
                 cardType: String?, screen: String?, params: Map<String, Any?>?) {
        Log.d("Analytics", "$name card=$position item=$itemPosition ${deeplink?.screen} $params")
    }
}
