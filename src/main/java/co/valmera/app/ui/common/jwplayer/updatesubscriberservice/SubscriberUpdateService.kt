/*
 * Logs the PARAM_TYPE extra of each start request and then stops itself for that request. The
 * service does no other work and offers no binding, so every start ends within onStartCommand.
 */
package co.valmera.app.ui.common.jwplayer.updatesubscriberservice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log

/**
 * Brings the push and analytics subscriber (the device's registration with the messaging and
 * analytics services) up to date after a change of user; PARAM_TYPE names the change (4: a
 * login). Those services are not reachable here, so the service records the request and stops.
 */
class SubscriberUpdateService : Service() {

    /** The presenter the service reports subscriber changes to, set by its injector. */
    @JvmField
    var presenter: app.di.jwplayer.SubscriberUpdateView? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a null intent the safe call logs "update type null"; a missing extra logs the
        // default 0.
        Log.d("SubscriberUpdate", "update type ${intent?.getIntExtra("PARAM_TYPE", 0)}")
        // stopSelf(startId) stops the service only if no later start request has arrived since
        // this one.
        stopSelf(startId)
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service to
        // redeliver a start.
        return START_NOT_STICKY
    }

    /**
     * Returning null makes any bindService attempt fail, so the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
