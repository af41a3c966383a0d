/*
 * Holds three RecyclerView helpers for nested lists. Two of them keep a parent view from stealing
 * gestures from a horizontal list, one by touch interception and one by scroll state. The third is
 * a layout manager that swallows IndexOutOfBoundsException during layout.
 */
package co.valmera.app.ui.tutor.grow.common

import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps an enclosing scrolling container from taking touches on a horizontal category strip;
 * the strip itself still handles every event.
 */
class TouchListener : RecyclerView.OnItemTouchListener {

    /**
     * Runs for each touch event before the list handles it. Asking the parent every time keeps the
     * request in force for the whole gesture.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        rv.parent?.requestDisallowInterceptTouchEvent(true)
        // Returning false lets the list handle the event itself, so its own scrolling and clicks
        // still work.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}

/**
 * Keeps the parent of [list] from taking the gesture while the list is being dragged.
 */
class ScrollListener(private val list: RecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The flag is true only while a finger drags the list. When the list is settling or idle
        // the parent may intercept again, so a vertical scroll can start on the next gesture.
        list.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}

/**
 * A vertical list layout that survives its adapter changing while a layout pass runs (as after
 * a page replaces the list): the inconsistency is dropped instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * If layout throws IndexOutOfBoundsException, the exception is logged and that layout pass
     * ends early. The next pass lays the children out again.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            logging.Logger.d("WrapContentLinearLayoutManager", "inconsistent adapter: ${e.message}")
        }
    }
}
