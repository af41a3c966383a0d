/*
 * Both methods are open, so a subclass can hand presenters other schedulers in place of these
 * shared RxJava ones.
 */
package co.valmera.app.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers that presenters subscribe and observe on: background I/O and the main thread.
 */
open class SchedulerProvider {

    open fun io(): Scheduler = Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
