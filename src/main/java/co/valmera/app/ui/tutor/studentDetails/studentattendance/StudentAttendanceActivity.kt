package co.valmera.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.valmera.app.R

/**
 * A student's attendance in a batch, opened with the batch ("PARAM_BATCH_CODE", "PARAM_BATCH_ID",
 * "PARAM_BATCH_CREATED_DATE") and the student ("PARAM_STUDENT"); shows which batch it is for.
 */
class StudentAttendanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_attendance)
        findViewById<TextView>(R.id.tv_batch_code).text = intent.getStringExtra("PARAM_BATCH_CODE")
    }
}
