/*
 * Broadcasts any object to all current subscribers through one PublishSubject.
 */
package events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app-wide bus screens tell each other of changes on (e.g. a batch list to reload). */
class AppEventBus {
    /**
     * A PublishSubject replays nothing, so subscribers only get events sent after they subscribe.
     */
    private val subject: PublishSubject<Any> = PublishSubject.create()

    /**
     * onNext runs on the caller's thread, and subscribers run there unless they switch schedulers.
     */
    fun send(event: Any) {
        subject.onNext(event)
    }

    /** The same as [send]. */
    fun post(event: Any) = send(event)

    /**
     * Returns the subject typed as Observable, so receivers can subscribe but cannot emit. They
     * filter by type to pick their events.
     */
    fun toObservable(): Observable<Any> = subject
}
