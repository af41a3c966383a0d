/*
 * Relays socket events through a single PublishSubject. send pushes an event, and toObservable
 * hands out that same subject, so anything sent before a subscriber subscribes is lost to it.
 */
package co.valmera.app.data.model.chatV2.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide bus of socket events: whatever is sent is published to the subscribers of the
 * subject at that moment (nothing is replayed).
 */
class SocketEventRxBus {

    private val subject: PublishSubject<BaseSocketEvent> = PublishSubject.create()

    fun send(event: BaseSocketEvent) {
        subject.onNext(event)
    }

    /** The events sent from now on. */
    fun toObservable(): Observable<BaseSocketEvent> = subject
}
