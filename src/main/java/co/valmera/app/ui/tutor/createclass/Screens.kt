/*
 * Holds a batch's two class-timing screens and two private helpers they share. CreateClassActivity
 * starts from the one day in the intent with one empty slot, lets the user toggle days and pick
 * slot times, checks every slot against the presenter's time rule, and then hands the days to
 * addClass. UpdateClassActivity loads one Timing, keeps its times in the presenter and updates the
 * class after the same check. Both fetch subjects and faculties on open, fill spinners when they
 * arrive, and answer RESULT_OK and finish on success. pickClassTime wraps a TimePickerDialog and
 * showChoices fills a Spinner.
 */
package co.valmera.app.ui.tutor.createclass

import android.app.Activity
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.days.DayV2
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.android.material.snackbar.Snackbar
import helpers.DateFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Adds a batch's classes from its timings tab: the picked day (PARAM_DAY_SELECTED, _STR) with its
 * start/end slots, a subject and a faculty; POSTs them through the class timing presenter for
 * PARAM_BATCH_ID and finishes with RESULT_OK.
 */
class CreateClassActivity : BaseActivity(), xd.ClassTimingView, xd.DayListAdapter.DayListener {
    /**
     * Holds the chosen subject and faculty and the start and end times that hasValidTimeChange
     * checks; this activity reads and writes that state directly.
     */
    @JvmField var presenter: xd.ClassTimingPresenterContract<xd.ClassTimingView>? = null

    /**
     * -1 when PARAM_BATCH_ID is absent, and that value is still passed to fetchSubjects and
     * addClass.
     */
    private var batchId = -1
    /**
     * Owns the days being edited; saveClass sends its days as they stand.
     */
    private lateinit var dayAdapter: xd.DayListAdapter
    /**
     * Kept so a later valid save can dismiss an error that is still showing.
     */
    private var rangeError: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectCreateClassActivity(this)
        presenter?.onAttach(this)
        setContentView(R.layout.activity_create_class)
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)

        // Starts from one day taken from the intent, using Monday's number when PARAM_DAY_SELECTED
        // is absent, with one new Timing for the user to fill.
        val day = DayV2(
            intent.getIntExtra("PARAM_DAY_SELECTED", AppConstants.WeekDay.MONDAY.dayNumber),
            intent.getStringExtra("PARAM_DAY_SELECTED_STR") ?: "", arrayListOf(DayV2.Timing())
        )
        dayAdapter = xd.DayListAdapter(arrayListOf(day), this)
        findViewById<RecyclerView>(R.id.rv_class_days).apply {
            layoutManager = LinearLayoutManager(this@CreateClassActivity)
            adapter = dayAdapter
        }
        findViewById<Button>(R.id.btn_save_class).setOnClickListener { saveClass() }

        presenter?.fetchSubjects(batchId)
        // The owner uid goes as text, or null when the extra is absent and reads as -1; the -1
        // argument and the owner name are passed through as given.
        presenter?.fetchBatchFaculties(
            intent.getIntExtra("PARAM_BATCH_OWNER_UID", -1).takeIf { it != -1 }?.toString(), -1,
            intent.getStringExtra("PARAM_BATCH_OWNER_NAME") ?: ""
        )
    }

    private fun saveClass() {
        // Without a presenter a save tap does nothing.
        val p = presenter ?: return
        // Every slot needs both times and then passes the presenter's range rule before anything is sent.
        val missing = dayAdapter.days.any { day -> day.timingList.any { it.dayStartTime.isNullOrEmpty() || it.dayEndTime.isNullOrEmpty() } }
        // Each slot is checked by loading its pair into the presenter's startTime and endTime and
        // calling hasValidTimeChange; all stops at the first failing slot. Example: two days with
        // two slots each run up to four checks. The last checked pair stays in the presenter
        // afterward.
        val valid = !missing && dayAdapter.days.all { day ->
            day.timingList.all {
                p.startTime = it.dayStartTime ?: ""
                p.endTime = it.dayEndTime ?: ""
                p.hasValidTimeChange()
            }
        }
        if (!valid) {
            // Shown on the content root; when both problems exist, the missing-time text wins over
            // the range text.
            rangeError = Snackbar.make(findViewById(android.R.id.content),
                if (missing) R.string.class_time_missing else R.string.class_invalid_time_range, Snackbar.LENGTH_SHORT).apply { show() }
            return
        }
        // Clears a range error left from an earlier attempt before the days are sent.
        rangeError?.dismiss()
        // The outcome arrives in onClassAdded.
        p.addClass(dayAdapter.days, batchId, null)
    }

    /**
     * Toggles a day: removes it if present, otherwise appends a day built from only its number and
     * name. Example: with [Mon], tapping Wed gives [Mon, Wed]; tapping Mon then gives [Wed].
     */
    override fun onDaySelected(dayInt: Int, dayString: String) {
        // Edits a copy and hands the result to updateDays.
        val days = ArrayList(dayAdapter.days)
        if (days.removeAll { it.dayNumber == dayInt }.not()) days.add(DayV2(dayInt, dayString))
        dayAdapter.updateDays(days)
    }

    override fun onDayTimingChanged(day: DayV2, pos: Int, dayPos: Int, isFrom: Boolean) {
        // The pick is written into this same Timing object, which the adapter's day holds, and
        // then row dayPos is redrawn.
        val timing = day.timingList[pos]
        // isFrom chooses whether the start or the end time is opened and replaced.
        pickClassTime(if (isFrom) timing.dayStartTime else timing.dayEndTime) {
            if (isFrom) timing.dayStartTime = it else timing.dayEndTime = it
            dayAdapter.updateDay(day, dayPos)
        }
    }

    override fun onClassAdded() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClassUpdated() {}

    override fun onFetchFailed() {}

    override fun onFacultiesFetched() {
        // The spinner is rebuilt each time faculties arrive, with the presenter's current choice
        // preselected.
        val p = presenter ?: return
        findViewById<Spinner>(R.id.sp_class_faculty).showChoices(p.facultyList, p.selectedFaculty) { p.selectedFaculty = it }
    }

    override fun onSubjectsFetched() {
        // Rebuilt on each arrival of subjects; a pick goes straight into the presenter.
        val p = presenter ?: return
        findViewById<Spinner>(R.id.sp_class_subject).showChoices(p.subjectList, p.selectedSubject) { p.selectedSubject = it }
    }

    override fun onDestroy() {
        presenter?.onDetach()
        super.onDestroy()
    }
}

/**
 * Edits one class (PARAM_TIMING) of batch PARAM_BATCH_ID: its start and end time, subject and
 * faculty; PATCHes it through the class timing presenter and finishes with RESULT_OK.
 */
class UpdateClassActivity : BaseActivity(), xd.ClassTimingView {
    @JvmField var presenter: updateclass.UpdateClassPresenter<updateclass.UpdateClassView>? = null
    /**
     * Holds this screen's state: the two times, the chosen subject and faculty, and the update
     * call.
     */
    @JvmField var timingPresenter: xd.ClassTimingPresenterContract<xd.ClassTimingView>? = null

    private var timing: Timing? = null
    private var batchId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent.injectUpdateClassActivity(this)
        timingPresenter?.onAttach(this)
        setContentView(R.layout.activity_update_class)
        // A missing or non-Timing extra leaves timing null, and onCreate then stops after setting
        // the layout, with no listeners set and nothing fetched.
        timing = intent.extras?.get("PARAM_TIMING") as? Timing
        batchId = intent.getIntExtra("PARAM_BATCH_ID", -1)
        val p = timingPresenter ?: return
        val t = timing ?: return

        // Seeds the presenter with the class's stored times and faculty, so the time check and the
        // faculty spinner start from the existing class.
        p.startTime = t.startTime ?: ""
        p.endTime = t.endTime ?: ""
        p.selectedFaculty = NameId(t.tutorName, t.tutorId)
        showTimes()
        // Each pick writes the presenter's time and redraws both labels; edits live in the
        // presenter, not in timing.
        findViewById<TextView>(R.id.tv_class_start).setOnClickListener { pickClassTime(p.startTime) { p.startTime = it; showTimes() } }
        findViewById<TextView>(R.id.tv_class_end).setOnClickListener { pickClassTime(p.endTime) { p.endTime = it; showTimes() } }
        findViewById<Button>(R.id.btn_save_class).setOnClickListener {
            // A range the presenter rejects keeps the screen open with a message, and nothing is
            // sent.
            if (!p.hasValidTimeChange()) {
                showMessage(R.string.class_invalid_time_range)
                return@setOnClickListener
            }
            // Everything except times, subject and faculty comes from the loaded Timing; a null
            // isOneTimeClass becomes the NO value.
            p.updateClass(t.id, batchId, t.className, t.date, t.isOneTimeClass ?: AppConstants.YesNo.NO.value)
        }

        p.fetchSubjects(batchId)
        p.fetchBatchFaculties(
            intent.getIntExtra("PARAM_BATCH_OWNER_UID", -1).takeIf { it != -1 }?.toString(), -1,
            intent.getStringExtra("PARAM_BATCH_OWNER_NAME") ?: ""
        )
    }

    private fun showTimes() {
        // Both labels show the presenter's current times, so they track every pick.
        findViewById<TextView>(R.id.tv_class_start).text = DateUtils2.formatTime(timingPresenter?.startTime)
        findViewById<TextView>(R.id.tv_class_end).text = DateUtils2.formatTime(timingPresenter?.endTime)
    }

    override fun onClassAdded() {}

    override fun onClassUpdated() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onFetchFailed() {}

    override fun onFacultiesFetched() {
        val p = timingPresenter ?: return
        findViewById<Spinner>(R.id.sp_class_faculty).showChoices(p.facultyList, p.selectedFaculty) { p.selectedFaculty = it }
    }

    override fun onSubjectsFetched() {
        // On the first arrival the subject whose name equals the class's subjectName is
        // preselected; if none matches, the selection stays null and the spinner shows its first
        // entry. Later arrivals keep the user's choice.
        val p = timingPresenter ?: return
        // The class names its subject only by name.
        if (p.selectedSubject == null) p.selectedSubject = p.subjectList.firstOrNull { it.name == timing?.subjectName }
        findViewById<Spinner>(R.id.sp_class_subject).showChoices(p.subjectList, p.selectedSubject) { p.selectedSubject = it }
    }

    override fun onDestroy() {
        timingPresenter?.onDetach()
        super.onDestroy()
    }
}

/** Asks for a time of day starting at [current] ("HH:mm", 10:00 when unset) and hands back the pick as "HH:mm". */
private fun Activity.pickClassTime(current: String?, onPicked: (String) -> Unit) {
    val calendar = Calendar.getInstance()
    // Any null from DateFormatter.parseTime, whether the text is unset or unparsable, leads to the
    // 10:00 fallback.
    val parsed = DateFormatter.parseTime(current)
    // Only the hour and minute of this calendar are read, so its date and seconds do not matter.
    if (parsed != null) calendar.time = parsed else calendar.set(Calendar.HOUR_OF_DAY, 10).also { calendar.set(Calendar.MINUTE, 0) }
    // The false argument asks TimePickerDialog for its 12-hour display; the result is still
    // formatted with Locale.US digits.
    TimePickerDialog(this, { _, hour, minute -> onPicked(String.format(Locale.US, "%02d:%02d", hour, minute)) },
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
}

/** Lists [items] by name with [selected] shown, and reports each pick. */
private fun Spinner.showChoices(items: List<NameId>, selected: NameId?, onPick: (NameId) -> Unit) {
    // The spinner shows names only; a position maps back to its item by index.
    adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items.map { it.name })
    // Matching is by id, not name; when nothing matches, the spinner keeps its default position.
    items.indexOfFirst { it.id == selected?.id }.takeIf { it >= 0 }?.let { setSelection(it) }
    // Android also calls onItemSelected for the initial selection, so onPick can run with the
    // preselected or first item right after setup.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(items[position])
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
