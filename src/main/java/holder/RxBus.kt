/*
 * Passes any object given to send on to every current subscriber of toObservable. A PublishSubject
 * keeps no history, so subscribers receive only the events sent after they subscribed.
 */
package holder

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app-wide event bus: screens send events (such as a changed batch or a refresh request) and
 * others that subscribed receive them.
 */
object RxBus {
    private val subject: PublishSubject<Any> = PublishSubject.create()

    fun send(event: Any) {
        subject.onNext(event)
    }

    fun toObservable(): Observable<Any> = subject
}
