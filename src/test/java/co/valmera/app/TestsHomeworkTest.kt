/*
 * Two independent checks. First, a RecordingPath goes through Java object serialization and must
 * still describe the same geometry. Second, a HomeworkAdapter sorted by creation time must label
 * each month header with the number of rows in that month. roundTrip writes the path to a byte
 * array and reads back a new instance, so any check on its result sees only what survived
 * serialization.
 */
package co.valmera.app

import android.graphics.RectF
import android.widget.FrameLayout
import android.widget.TextView
import co.valmera.app.data.model.homework.HomeworkDateItem
import drawing.RecordingPath
import homework.HomeworkAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** A drawing path surviving serialization, and the homework list's per-month header counts. */
@RunWith(RobolectricTestRunner::class)
class TestsHomeworkTest {

    private fun roundTrip(path: RecordingPath): RecordingPath {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(path) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as RecordingPath }
    }

    @Test
    fun recordingPathReplaysItsSegmentsAfterSerializationAndResetClearsThem() {
        val path = RecordingPath()
        path.moveTo(2f, 3f)
        path.lineTo(10f, 20f)
        path.quadTo(15f, 30f, 12f, 25f)
        val bounds = RectF()
        // Bounds come from the deserialized copy. Left and top must equal the moveTo point, 2 and
        // 3. The quad's endpoint only guarantees that right and bottom reach at least 12 and 25,
        // so those are checked as lower bounds.
        roundTrip(path).computeBounds(bounds, true)
        assertEquals(2f, bounds.left)
        assertEquals(3f, bounds.top)
        assertTrue(bounds.right >= 12f && bounds.bottom >= 25f)

        path.reset()
        // After reset, the serialized copy must be empty, so reset has to clear the recorded
        // segments as well as the drawn path.
        assertTrue(roundTrip(path).isEmpty)
    }

    private fun homework(createdAt: String, header: Boolean = false) = HomeworkDateItem().apply {
        this.createdAt = createdAt
        topic = "Worksheet"
        isOnlyHeader = header
    }

    @Test
    fun homeworkHeadersCountTheRowsOfTheirMonthWhenSortedByCreation() {
        val adapter = HomeworkAdapter(object : HomeworkAdapter.OnHomeworkClickListener {
            override fun onHomeworkClicked(homework: HomeworkDateItem) {}
        }, false, ArrayList())
        adapter.setSortKey("createdAt")
        // Header rows are the ones with isOnlyHeader set. The second header is followed by one
        // dated row and one whose createdAt does not parse. The expected count of 1 for that
        // header means the unparseable row is not counted.
        adapter.addItems(arrayListOf(
            homework("2026-01-05T10:00:00.000Z", header = true),
            homework("2026-01-05T10:00:00.000Z"), homework("2026-01-20T10:00:00.000Z"),
            homework("2026-02-11T10:00:00.000Z", header = true),
            homework("2026-02-11T10:00:00.000Z"), homework("not a date")))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        fun headerText(position: Int): String {
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val title = holder.itemView.findViewById<TextView>(R.id.tv_header_title).text
            return "$title: " + holder.itemView.findViewById<TextView>(R.id.tv_header_count).text
        }
        assertEquals("Jan 2026: 2 homework", headerText(0))
        assertEquals("Feb 2026: 1 homework", headerText(3))
    }
}
