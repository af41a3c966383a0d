/*
 * Runs the normal linear layout pass but catches an IndexOutOfBoundsException from it and logs it,
 * so that pass ends early instead of the exception reaching the app.
 */
package co.valmera.app.ui.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical layout manager of a card feed. Cards change size when their data arrives, so an
 * inconsistency RecyclerView reports while laying out is ignored instead of crashing the screen.
 */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            helpers.AppUtils.logException(e)
        }
    }
}
