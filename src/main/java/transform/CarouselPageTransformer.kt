/*
 * Shrinks and fades ViewPager2 pages by their distance from the centre, and hides pages more than
 * one page away.
 */
package transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class CarouselPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {
            position < -1 -> view.alpha = 0F
            position <= 1 -> { // [-1,1]
                // Scale falls one-for-one with distance until it stops at 0.85, so position 0.1
                // gives 0.9 and position 0.5 gives 0.85.
                val scaleFactor = max(0.85F, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                // Pulls the shrunken page back toward the centre. For example, a 1000 by 600 page
                // at scale 0.9 has margins of 50 and 30, so it moves 50 - 15 = 35 pixels right
                // when it is left of centre.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA +
                        (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0F
            }
        }
    }

    companion object {
        /**
         * Equals the 0.85 floor on scaleFactor, so alpha maps scale 0.85 to MIN_ALPHA and scale 1
         * to fully opaque; scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67.
         */
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
