/*
 * Shows a list of strings in a RecyclerView, one row per string, each row inflated from the item
 * layout and its text view filled with the string at the bound position.
 */
package sms.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R

class SmsInfoAdapter(private val infoList: List<String>) : RecyclerView.Adapter<SmsInfoAdapter.SmsInfoViewHolder>() {
    override fun getItemCount(): Int = infoList.size

    override fun onBindViewHolder(holder: SmsInfoViewHolder, position: Int) {
        holder.infoText.text = infoList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsInfoViewHolder {
        return SmsInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sms_info, parent, false))
    }

    inner class SmsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, so binding a row only sets its text.
         */
        val infoText = view.findViewById<AppCompatTextView>(R.id.info_tv)
    }
}
