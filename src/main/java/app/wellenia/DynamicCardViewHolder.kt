/*
 * Serves as the base RecyclerView view holder for dynamic cards. The constructor looks up every
 * view id that any card layout might use, and any id missing from the inflated layout leaves its
 * field null. Each concrete subclass implements bind to fill its card from a WelleNiaModel. The
 * shared helpers reach those nullable fields through safe calls, so a view missing from the
 * current layout is skipped rather than failing. The helpers set visibility from whether text is
 * present, apply optional colors, send see-all and view-all taps to DeeplinkNavigator, and build
 * layout managers for nested lists.
 */
package app.wellenia

import analytics.Analytics
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.ui.custom.HeightWrappingViewPager
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ImageUtils
import co.hodor.lcvsw.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import helpers.AppUtils
import helpers.DeeplinkNavigator
import di.payment.ViewUtils

/**
 * mContext resolves colors and opens deeplinks in the helpers, while the analytics call uses
 * itemView.context instead.
 */
abstract class DynamicCardViewHolder(itemView: View, viewType: Int, val mContext: Context) : RecyclerView.ViewHolder(itemView) {
    /**
     * itemType starts at AppConstants.Status.INVALID.value. Nothing in this class changes it, so
     * only outside code sets it, through its public setter.
     */
    var itemType: Int = AppConstants.Status.INVALID.value
    var emblemOneText: AppCompatTextView? = null
        private set
    var emblemTwoText: AppCompatTextView? = null
        private set
    var subheading: AppCompatTextView? = null
        private set
    var emblemLayout: LinearLayout? = null
        private set
    var emblemText: AppCompatTextView? = null
    var image: ImageView? = null
        private set
    var bgImage: ImageView? = null
        private set
    var emblemOneIcon: ImageView? = null
        private set
    var emblemTwoIcon: ImageView? = null
        private set
    var heading: AppCompatTextView? = null
        private set
    var headingOne: AppCompatTextView? = null
        private set
    var seeAllLayout: LinearLayout? = null
        private set
    var seeAllText: TextView? = null
        private set
    var seeAllIcon: ImageView? = null
        private set
    /**
     * ratingBar is not looked up in init, so it stays null until code outside the constructor
     * assigns it through its public setter.
     */
    var ratingBar: AppCompatRatingBar? = null

    //media card
    var headingIcon: ImageView? = null
        private set
    var viewPager: ViewPager? = null
        private set
    var mediaImage: ImageView? = null
        private set
    var videoIcon: ImageView? = null
        private set

    //feedback card
    var feedbackInput: EditText? = null
        private set
    var submitFeedback: TextView? = null
        private set

    var cta: TextView? = null
        private set
    var ctaIcon: AppCompatImageView? = null
        private set
    var ctaLayout: LinearLayoutCompat? = null
        private set
    var backgroundImage: ImageView? = null
        private set

    var content: View? = null
        private set
    var shimmerContainer: ShimmerFrameLayout? = null
        private set
    var recyclerView: RecyclerView? = null
        private set
    var adjustableViewPager: HeightWrappingViewPager? = null
        private set
    var dotsLayout: TabLayout? = null
        private set
    var dotsLayoutBold: TabLayout? = null
        private set
    var dotsLayoutNew: TabLayout? = null
        private set

    var title: TextView? = null
        private set
    var viewAll: TextView? = null
        private set
    var description: TextView? = null
        private set

    var emblemIcon: ImageView? = null
        private set
    var leftArrow: ImageView? = null
        private set
    var rightArrow: ImageView? = null
        private set

    var facultyNotAddedText: TextView? = null
        private set

    var clBackground: ImageView? = null
        private set

    var rootLayout: ConstraintLayout? = null
        private set
    var rootLinearLayout: LinearLayout? = null
        private set
    var rightArrowIcon: ImageView? = null
        private set
    var emptyCard: CardView? = null
        private set

    var subShimmer: ShimmerFrameLayout? = null
        private set

    init {
        // Each lookup returns null when the inflated layout has no view with that id, and the
        // nullable cast keeps that null. A view that exists under the id but has another type
        // would throw ClassCastException here.
        emblemOneText = itemView.findViewById<View>(R.id.emblemOneText) as AppCompatTextView?
        emblemTwoText = itemView.findViewById<View>(R.id.emblemTwoText) as AppCompatTextView?
        subheading = itemView.findViewById<View>(R.id.tv_subheading) as AppCompatTextView?
        emblemLayout = itemView.findViewById<View>(R.id.ll_emblem) as LinearLayout?
        emblemText = itemView.findViewById<View>(R.id.tv_emblem) as AppCompatTextView?
        image = itemView.findViewById<View>(R.id.image) as ImageView?
        bgImage = itemView.findViewById<View>(R.id.bgimage) as ImageView?
        emblemOneIcon = itemView.findViewById<View>(R.id.emblemOneIcon) as ImageView?
        emblemTwoIcon = itemView.findViewById<View>(R.id.emblemTwoIcon) as ImageView?
        heading = itemView.findViewById<View>(R.id.tv_heading) as AppCompatTextView?
        headingOne = itemView.findViewById<View>(R.id.tv_heading_one) as AppCompatTextView?
        seeAllLayout = itemView.findViewById<View>(R.id.ll_see_all) as LinearLayout?
        seeAllText = itemView.findViewById<View>(R.id.tv_see_all) as TextView?
        seeAllIcon = itemView.findViewById<View>(R.id.iv_see_all) as ImageView?

        //media card
        headingIcon = itemView.findViewById<View>(R.id.ivHeadingIcon) as ImageView?
        viewPager = itemView.findViewById<View>(R.id.viewPager) as ViewPager?
        mediaImage = itemView.findViewById<View>(R.id.img_media) as ImageView?
        videoIcon = itemView.findViewById<View>(R.id.videoIcon) as ImageView?

        //feedback card
        feedbackInput = itemView.findViewById<View>(R.id.edit_feedback_input) as EditText?
        submitFeedback = itemView.findViewById<View>(R.id.tv_submit_feedback) as TextView?

        cta = itemView.findViewById<View>(R.id.cta) as TextView?
        ctaIcon = itemView.findViewById<View>(R.id.iv_cta) as AppCompatImageView?
        ctaLayout = itemView.findViewById<View>(R.id.ll_cta) as LinearLayoutCompat?
        backgroundImage = itemView.findViewById<View>(R.id.img_background) as ImageView?
        content = itemView.findViewById(R.id.content)

        shimmerContainer = itemView.findViewById<View>(R.id.shimmer_view_container) as ShimmerFrameLayout?
        recyclerView = itemView.findViewById<View>(R.id.recyclerView) as RecyclerView?
        adjustableViewPager = itemView.findViewById<View>(R.id.adjustable_view_pager) as HeightWrappingViewPager?
        dotsLayout = itemView.findViewById<View>(R.id.dotsLayout) as TabLayout?
        dotsLayoutBold = itemView.findViewById<View>(R.id.dots_layout_bold) as TabLayout?
        dotsLayoutNew = itemView.findViewById<View>(R.id.dots_layout_new) as TabLayout?
        title = itemView.findViewById<View>(R.id.title) as TextView?
        viewAll = itemView.findViewById<View>(R.id.viewAll) as TextView?
        description = itemView.findViewById<View>(R.id.description) as TextView?
        emblemIcon = itemView.findViewById<View>(R.id.img_emblem_icon) as ImageView?
        leftArrow = itemView.findViewById<View>(R.id.tv_left_arrow) as ImageView?
        rightArrow = itemView.findViewById<View>(R.id.tv_right_arrow) as ImageView?
        facultyNotAddedText = itemView.findViewById<View>(R.id.faculty_not_added_tv) as TextView?
        clBackground = itemView.findViewById<View>(R.id.cl_background) as ImageView?
        rootLayout = itemView.findViewById<View>(R.id.cl_root) as ConstraintLayout?
        rootLinearLayout = itemView.findViewById<View>(R.id.ll_root) as LinearLayout?
        rightArrowIcon = itemView.findViewById<View>(R.id.iv_right_arrow) as ImageView?
        emptyCard = itemView.findViewById<View>(R.id.cv_empty_card) as CardView?
        subShimmer = itemView.findViewById<View>(R.id.sub_shimmer_view) as ShimmerFrameLayout?
    }

    /**
     * Each card type implements this to populate its views from the model. The helpers below cover
     * the common pieces of such an implementation: titles, headings, descriptions, dots and CTA
     * links.
     */
    abstract fun bind(cardsModel: WelleNiaModel)

    /**
     * Shows the see-all row for a non-null CTA and hides the whole row for null. The text and the
     * icon are each shown only when ViewUtils.hasText finds content. The icon is loaded with the
     * arrow drawable passed alongside the icon URL. The heading argument only feeds the analytics
     * payload.
     */
    fun handleSeeAll(model: CTAModel?, heading: String? = null) {
        if (model != null) {
            seeAllText?.text = model.text
            seeAllLayout?.visibility = View.VISIBLE
            seeAllText?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(model.text))
            // Color is applied only when the model supplies one; otherwise the text keeps whatever
            // color it already had, including one from an earlier bind of this recycled holder.
            if (ViewUtils.hasText(model.color))
                seeAllText?.let { ImageUtils.setEmblemColor(it, model.color, ImageUtils.getColorCompat(mContext, R.color.colorPrimary)) }
            seeAllIcon?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(model.icon))
            if (ViewUtils.hasText(model.icon))
                seeAllIcon?.let { ImageUtils.loadImage(it, model.icon, R.drawable.ic_baseline_arrow_forward_24) }
            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // does not stack handlers. A tap on a CTA with a null deeplink does nothing.
            seeAllLayout?.setOnClickListener {
                model.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(mContext, deeplink, null)
                    // Only the analytics call is inside the try, after navigation has already been
                    // requested. A logging failure is reported through AppUtils.logException
                    // instead of escaping the click handler.
                    try {
                        val map: HashMap<String, Any> = HashMap()
                        heading?.let { map["heading"] = it }
                        // absoluteAdapterPosition is read at tap time, so it reflects the holder's
                        // current position, or RecyclerView.NO_POSITION when it has none. The map
                        // carries heading only when one was passed; for example, handleSeeAll(cta,
                        // "Top picks") sends {heading=Top picks}.
                        Analytics.logEvent(itemView.context, absoluteAdapterPosition, -1, "cards_generic_see_all_click", null, deeplink, null, null, null, map)
                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
            }
        } else {
            // Only the layout is hidden; text, icon and listener from a previous bind stay in
            // place but are not visible.
            seeAllLayout?.visibility = View.GONE
        }
    }

    /**
     * In a HORIZONTAL staggered grid the 2 spans are rows, so items fill two rows and the list
     * scrolls sideways.
     */
    fun createTwoColumnLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
    }
    /**
     * Builds a vertical staggered grid with spanCount columns; for example, 3 gives three columns
     * that scroll downward.
     */
    fun createStaggeredGridLayoutManager(mContext: Context, spanCount: Int): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
    }

    fun createHorizontalLayoutManager(mContext: Context): LinearLayoutManager {
        // LinearLayoutManager(context) starts out vertical, so the orientation is switched to
        // horizontal before returning.
        val horizontalLayoutManager = LinearLayoutManager(mContext)
        horizontalLayoutManager.orientation = RecyclerView.HORIZONTAL
        return horizontalLayoutManager
    }

    fun createVerticalLayoutManager(mContext: Context): LinearLayoutManager {
        // Orientation is set explicitly to VERTICAL, matching the constructor's default.
        val verticalLayoutManager = LinearLayoutManager(mContext)
        verticalLayoutManager.orientation = RecyclerView.VERTICAL
        return verticalLayoutManager
    }

    /**
     * Uses isNullOrEmpty, so null or "" hides the title and leaves its old text in place, while a
     * blank string such as " " is still shown.
     */
    fun setTitle(s: String?) {
        if (s.isNullOrEmpty()) {
            title?.visibility = View.GONE
        } else {
            title?.text = s
            title?.visibility = View.VISIBLE
        }
    }

    /**
     * Visibility follows ViewUtils.hasText(text), and the text is written even when hidden, so a
     * null text clears any previous value.
     */
    fun setDescription(text: String?, color: String?) {
        description?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(text))
        description?.text = text
        description?.let {
            // Color is applied only when given, with colorSecondaryText resolved from mContext
            // passed as the second color; otherwise the current color is left untouched.
            if (ViewUtils.hasText(color))
                ImageUtils.setEmblemColor(it, color, ImageUtils.getColorCompat(mContext, R.color.colorSecondaryText))
        }
    }

    /**
     * Follows the same pattern as setDescription, applied to heading, with colorPrimaryText as the
     * resolved theme color.
     */
    fun setHeading(text: String?, color: String?) {
        heading?.visibility = ViewUtils.toVisibility(ViewUtils.hasText(text))
        heading?.text = text
        heading?.let {
            if (ViewUtils.hasText(color))
                ImageUtils.setEmblemColor(it, color, ImageUtils.getColorCompat(mContext, R.color.colorPrimaryText))
        }
    }

    /**
     * Page indicators appear only for more than one page: dotCount 0 or 1 gives GONE, and 3 gives
     * VISIBLE.
     */
    fun updateDotsVisibility(dotCount: Int) {
        if (dotCount > 1)
            dotsLayout?.visibility = View.VISIBLE
        else
            dotsLayout?.visibility = View.GONE
    }

    /**
     * Applies the same more-than-one rule to dotsLayoutBold, through ViewUtils.toVisibility.
     */
    fun updateDotsBoldVisibility(dotCount: Int) {
        dotsLayoutBold?.visibility = ViewUtils.toVisibility(dotCount > 1)
    }

    /**
     * Applies the same more-than-one rule to dotsLayoutNew.
     */
    fun updateDotsNewVisibility(dotCount: Int) {
        dotsLayoutNew?.visibility = ViewUtils.toVisibility(dotCount > 1)
    }

    /**
     * Works like handleSeeAll but without color, icon or analytics. The text is set as given with
     * no hasText check, and a tap opens the deeplink only when it is non-null.
     */
    fun bindViewAll(viewAllModel: CTAModel?) {
        if (viewAllModel != null) {
            viewAll?.text = viewAllModel.text
            viewAll?.visibility = View.VISIBLE
            viewAll?.setOnClickListener {
                viewAllModel.deeplink?.let { deeplink ->
                    DeeplinkNavigator.openDeeplink(mContext, deeplink, null)
                }
            }
        } else {
            // Hiding leaves the earlier text and click listener in place.
            viewAll?.visibility = View.GONE
        }
    }
}
