/*
 * Shows a bottom sheet for a live card with a fixed title, the card's eligibility text, and
 * buttons set by showRechargeButton. When that flag is 1, the sheet shows recharge and do-it-later
 * buttons, and the primary button opens SmsRechargeActivity. With any other value, a single OK
 * button only closes the sheet. Both buttons dismiss the sheet.
 */
package batch.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.ui.tutor.smsrecharge.SmsRechargeActivity
import co.valmera.app.R

import com.google.android.material.bottomsheet.BottomSheetDialog

object VideoCoursePurchaseSheet {

    fun showBuyCourseSheet(card: BatchList.LiveCard?, context: Context, layoutInflater: LayoutInflater) {
        // A null card shows nothing.
        if (card == null) return
        val addOnsGstBottomSheet = BottomSheetDialog(context)
        // Inflated with no parent; setContentView attaches the view to the dialog before show.
        val view: View = layoutInflater.inflate(R.layout.layout_bottom_sheet_video_course_buy, null)
        val tv_btn_purchase: Button = view.findViewById<Button>(R.id.btn_purchase)
        val tv_btn_cancel: TextView = view.findViewById<TextView>(R.id.btn_go_back)
        val tv_title: TextView = view.findViewById<TextView>(R.id.title_tv)
        val tv_description: TextView = view.findViewById<TextView>(R.id.description_tv)
        tv_title.setText(R.string.live_classes)
        tv_description.setText(card.eligibilityText)
        // Only the value 1 turns on recharge mode; 0 or any other value gets the single OK button.
        if (card.showRechargeButton == 1) {
            tv_btn_purchase.setText(R.string.recharge_now)
            tv_btn_cancel.setText(R.string.do_it_later)
            tv_btn_cancel.setVisibility(View.VISIBLE)
            tv_btn_purchase.setVisibility(View.VISIBLE)
        } else {
            tv_btn_purchase.setText(R.string.ok)
            tv_btn_cancel.setVisibility(View.GONE)
            tv_btn_purchase.setVisibility(View.VISIBLE)
        }
        tv_btn_cancel.setOnClickListener { v: View ->
            dismissSheet(addOnsGstBottomSheet, v)
        }
        tv_btn_purchase.setOnClickListener { v: View ->
            onRechargeClick(
                card,
                context,
                addOnsGstBottomSheet,
                v
            )
        }
        addOnsGstBottomSheet.setContentView(view)
        addOnsGstBottomSheet.show()
    }

    private fun dismissSheet(bottomSheetDialog: BottomSheetDialog, view: View) {
        bottomSheetDialog.dismiss()
    }

    private fun onRechargeClick(
        card: BatchList.LiveCard,
        context: Context,
        bottomSheetDialog: BottomSheetDialog,
        view: View
    ) {
        // The flag is checked again, so in OK mode the same button only dismisses.
        if (card.showRechargeButton == 1) {
            val intent = Intent(
                context,
                SmsRechargeActivity::class.java
            )
            // Passes live=true to the recharge screen.
            intent.putExtra("live", true)
            context.startActivity(intent)
        }
        // Dismisses after any activity start, whatever the flag's value.
        bottomSheetDialog.dismiss()
    }
}
