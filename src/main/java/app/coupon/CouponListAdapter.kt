/*
 * Shows coupons as cards in a RecyclerView and passes taps to a listener that the owner supplies.
 * The adapter keeps one backing list: addCoupons appends to it and setCoupons replaces it, and
 * both redraw the whole list. Each bind copies a coupon's texts and colors into the card and
 * connects the card and menu-icon clicks to the listener.
 */
package app.coupon

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingModel
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R

class CouponListAdapter(val couponListAdapterInteraction: CouponItemListener) : RecyclerView.Adapter<CouponListAdapter.CouponViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder. After setCoupons it is the caller's
     * own list object, so later changes the caller makes to that list appear on the next redraw.
     */
    private var coupons: ArrayList<CouponListingModel> = ArrayList()

    interface CouponItemListener {
        fun onCouponClicked(data: CouponListingModel)
        fun onCouponMenuClicked(data: CouponListingModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        return CouponViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_listing_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        holder.bind(coupons[position])

    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    /**
     * Appends another page to the current items. A null page adds nothing but still triggers a
     * full redraw.
     */
    fun addCoupons(data: ArrayList<CouponListingModel>?) {
        if (data != null) {
            coupons.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the items with the given list. On null the previous items stay and are redrawn.
     */
    fun setCoupons(data: ArrayList<CouponListingModel>?) {
        if (data != null) {
            coupons = data
        }
        notifyDataSetChanged()
    }

    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(user: CouponListingModel){
            val card = itemView.findViewById<View>(R.id.couponlistitem) as CardView
            val amt = itemView.findViewById<View>(R.id.discountAmount) as TextView
            val type = itemView.findViewById<View>(R.id.studentType) as TextView
            val cpnStatus = itemView.findViewById<View>(R.id.couponStatus) as TextView
            val cpnName = itemView.findViewById<View>(R.id.couponName) as TextView
            val cpnTxt = itemView.findViewById<View>(R.id.tv_couponCodeText) as TextView
            val cpnCode = itemView.findViewById<View>(R.id.couponCode) as TextView
            val usageText = itemView.findViewById<View>(R.id.couponUsageHistory) as TextView
            val threeDots = itemView.findViewById<View>(R.id.imgThreeDots) as ImageView
            val llLabel = itemView.findViewById<View>(R.id.llLabel) as LinearLayout


            amt.text =  user.discountAmount
            type.text = user.couponType?.text
            // The model's color and a black hex string are both handed to ImageUtils, which
            // decides how to apply them.
            ImageUtils.setTextColor(type,user.couponType?.color,"#000000")
            cpnStatus.text = user.couponStatus?.text
            // With no status color the label falls back to green #52B062. Color.parseColor throws
            // IllegalArgumentException if the model's color string is not a valid color.
            ImageUtils.setDrawableColor(llLabel.background,Color.parseColor(user.couponStatus?.color?:"#52B062"))
            cpnName.text = user.name
            // If couponCode is null, the string template renders the literal text "null : ".
            cpnTxt.text = "${user.couponCode?.label} : "
            cpnCode.text = user.couponCode?.code
            usageText.text = user.usageHistory

            // Listeners are set again on every bind, so a recycled holder reports the coupon it
            // now shows rather than the one it was first bound to.
            threeDots.setOnClickListener {
                couponListAdapterInteraction.onCouponMenuClicked(user)
            }

            card.setOnClickListener {
                couponListAdapterInteraction.onCouponClicked(user)
            }

        }
    }
}
