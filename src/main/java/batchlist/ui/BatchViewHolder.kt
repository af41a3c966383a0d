/*
 * Binds one batch row: its name, course and category, an options button shown only to managers or
 * permitted users, an inactive label, and attendance. Attendance is shown as an attended/total
 * count, as a percentage text, and as a progress bar tinted by band. The percentage is worked out
 * once in bind and then feeds the text, the colour choice and the bar value.
 */
package batchlist.ui

import android.annotation.SuppressLint
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import java.util.Locale

/**
 * canManage is fixed for the holder's life and shows options on every row it binds, whatever the
 * batch's own permission.
 */
class BatchViewHolder(itemView: View, val canManage: Boolean) : RecyclerView.ViewHolder(itemView) {

    val batchNameView: TextView = itemView.findViewById(R.id.tvBatchName)
    val courseNameView: TextView = itemView.findViewById(R.id.tvCourseName)
    val categoryNameView: TextView = itemView.findViewById(R.id.tvCategoryName)
    val inactiveLabel: TextView = itemView.findViewById(R.id.tv_inactive_label)
    val optionsButton: ImageView = itemView.findViewById(R.id.ivOptions)
    val attendancePercentView: TextView = itemView.findViewById(R.id.tvAttendancePercentage)
    val attendanceView: TextView = itemView.findViewById(R.id.tvAttendance)
    val progressBar: ProgressBar = itemView.findViewById(R.id.pb_view_progress)

    @SuppressLint("SetTextI18n")
    fun bind(batch: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        // The row click passes whether hasPermission equals the YES value, together with the batch
        // code.
        itemView.setOnClickListener { callback?.onStatusToggled(batch.hasPermission == AppConstants.YesNo.YES.value, batch.batchCode) }
        batchNameView.text = batch.name
        courseNameView.text = batch.courseName
        categoryNameView.text = batch.categoryName

        // Options are only offered to managers or users with permission on this batch
        if (canManage || batch.hasPermission == AppConstants.YesNo.YES.value) {
            optionsButton.visibility = View.VISIBLE
            optionsButton.setOnClickListener {
                // This check repeats the outer condition, so the toast branch runs only if the
                // holder is bound with other values.
                if (canManage || batch.hasPermission == AppConstants.YesNo.YES.value) callback?.onBatchAction(batch.batchId, batch.batchCode, batch.isActive, batch.createdDate)
                else Toast.makeText(itemView.context, ValmeraApplication.appContext.getString(R.string.you_dont_have_permission), Toast.LENGTH_SHORT).show()
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so row layouts stay aligned.
            optionsButton.visibility = View.INVISIBLE
        }

        if (batch.isActive == AppConstants.YesNo.YES.value) {
            inactiveLabel.visibility = View.INVISIBLE
        } else {
            inactiveLabel.visibility = View.VISIBLE
        }

        val attendancePercent: Float
        // With no attendance object only the count text is set here; the percentage falls through
        // to the else branch below and becomes 0.
        if (batch.attendace == null) {
            attendanceView.text = "0/0"
        }

        if (batch.attendace?.classesAttended != null && batch.attendace?.totalClasses != null) {
            val attendanceText = String.format(Locale.getDefault(), "%d/%d", batch.attendace?.classesAttended, batch.attendace?.totalClasses)
            attendanceView.text = attendanceText
            // A zero total gives 0 instead of dividing by zero; for example, 3 of 4 classes gives
            // 75.0.
            attendancePercent = if (batch.attendace!!.totalClasses == 0) 0f
            else (batch.attendace!!.classesAttended.toFloat() / batch.attendace!!.totalClasses) * 100f
        } else {
            attendancePercent = 0f
        }

        // An exact zero, including the missing-data case, uses its own string rather than the
        // formatted percentage.
        if (attendancePercent == 0f) {
            attendancePercentView.text = ValmeraApplication.appContext.getString(R.string.class_attended_zero)
        } else {
            var text = String.format(Locale.getDefault(), ValmeraApplication.appContext.getString(R.string.classes_attended_per), attendancePercent)
            // The closing "%)" is added after formatting, so the format string itself needs no
            // escaped percent sign.
            text += "%)"
            attendancePercentView.text = text
        }

        // Bands use the float as it is: 30.9 is under 31 and gets progress_0_30, 59.9 gets
        // progress_31_60, and 60.0 gets progress_61_100.
        val colorId = when {
            attendancePercent < 31 -> R.color.progress_0_30
            attendancePercent < 60 -> R.color.progress_31_60
            else -> R.color.progress_61_100
        }

        // The cast assumes the bar's progress drawable is a LayerDrawable; only its progress layer
        // is tinted.
        val layerDrawable = progressBar.progressDrawable as LayerDrawable
        ImageUtils.tintDrawable(layerDrawable.findDrawableByLayerId(android.R.id.progress), ContextCompat.getColor(itemView.context, colorId))
        // toInt truncates, so 66.67 shows as 66 on the bar.
        progressBar.progress = attendancePercent.toInt()
    }
}
