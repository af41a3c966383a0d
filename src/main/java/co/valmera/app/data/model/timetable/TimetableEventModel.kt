/*
 * events is nullable while its timetableEvents list starts empty, so check events first.
 */
package co.valmera.app.data.model.timetable

/** A page of the timetable's events as the backend answers it. */
class TimetableEventModel {
    var events: Events? = null

    class Events {
        var timetableEvents: ArrayList<TimetableEvent> = ArrayList()
    }
}
