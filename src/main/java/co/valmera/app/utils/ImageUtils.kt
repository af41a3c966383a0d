/*
 * Loads remote images with Glide and offers small view helpers for tints, colours from server
 * strings, share icons, touch blocking and dp conversion. The loaders differ on a null or empty
 * url: those with a placeholder show it at once and skip Glide, while loadImage without one and
 * loadBackground leave the view as it is. loadImageWithPlaceholderRes, setImage and
 * loadProfileImage all end in the placeholder loadImage.
 */
package co.valmera.app.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import co.hodor.lcvsw.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loading remote images into views, and the app's icons and tints.
 */
object ImageUtils {

    /**
     * Tints [drawable] in place with [color]; a null drawable is left alone.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int) {
        drawable ?: return
        // Unlike setDrawableColor, this neither wraps nor mutates the drawable, so the tint goes
        // onto the object passed in.
        DrawableCompat.setTint(drawable, color)
    }

    /**
     * Loads [url] into [imageView], showing [placeholder] while it loads and when it fails or is
     * empty.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, @DrawableRes placeholder: Int) {
        imageView ?: return
        // An empty url never reaches Glide; the placeholder shows right away.
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(placeholder)
            return
        }
        // error(placeholder) means a failed download also ends on the placeholder, and
        // Glide.with(imageView) ties the request to the lifecycle of the screen holding the view.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * Works like the resource loadImage but takes a Drawable placeholder, which may be null; the
     * view itself must not be null here.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, placeholder: Drawable?) {
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /**
     * Loads [url] as the background of [view]; a null or empty url leaves the background as it is.
     */
    @JvmStatic
    fun loadBackground(view: View?, url: String?) {
        view ?: return
        if (url.isNullOrEmpty()) return
        // A custom target is needed because Glide's into fills only image views; here the loaded
        // drawable becomes the background.
        Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            // A failed load and a cleared request both leave the current background in place.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    @JvmStatic
    fun loadImageWithPlaceholderRes(imageView: ImageView, url: String?, @DrawableRes placeholder: Int) =
        loadImage(imageView, url, placeholder)

    /**
     * The icon of a share target of [AppConstants.LinkType] name [type]; a generic share icon for
     * any other.
     */
    @JvmStatic
    @DrawableRes
    fun getShareIconRes(type: String?): Int = when (type) {
        // Matches the constants' names as exact strings, so callers pass LinkType.name; a name in
        // a different case falls to the generic icon.
        AppConstants.LinkType.WHATSAPP.name -> R.drawable.ic_share_whatsapp
        AppConstants.LinkType.FACEBOOK.name -> R.drawable.ic_share_facebook
        AppConstants.LinkType.TELEGRAM.name -> R.drawable.ic_share_telegram
        AppConstants.LinkType.MOREAPPS.name -> R.drawable.ic_more_icon
        else -> R.drawable.ic_share_link
    }

    /**
     * Turns touch on or off for [view] and every view inside it, so a screen can block input while
     * it works.
     */
    @JvmStatic
    fun setTouchEnabled(view: View, enabled: Boolean) {
        // Disabling a parent alone does not disable its children, so the recursion reaches every
        // descendant. It also overwrites each view's own state, so re-enabling turns on views that
        // were disabled before.
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTouchEnabled(view.getChildAt(i), enabled)
            }
        }
    }

    /**
     * [dp] in pixels on this device's screen.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        (dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    /** The colour [resId] of [context]'s theme. */
    @JvmStatic
    fun getColorCompat(context: android.content.Context, @androidx.annotation.ColorRes resId: Int): Int =
        androidx.core.content.ContextCompat.getColor(context, resId)

    /**
     * Colours the text of [view] with [color] ("#RRGGBB"); [fallback] when it is missing or not a
     * colour.
     */
    @JvmStatic
    fun setEmblemColor(view: android.widget.TextView, color: String?, fallback: Int) {
        val parsed = try {
            // Missing text goes to the fallback without parsing, and the catch sends an unparsable
            // colour there too, so unlike setTextColor this does not throw on a bad colour.
            if (color.isNullOrBlank()) fallback else android.graphics.Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            fallback
        }
        view.setTextColor(parsed)
    }

    /** Loads [url] into [imageView]; a null or empty url leaves the image as it is. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        imageView ?: return
        if (url.isNullOrEmpty()) return
        // Unlike the placeholder variant, an empty url keeps whatever image the view already
        // shows.
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * Colours the text of [view] with [color] ("#RRGGBB"), or with the colour [fallback] names
     * ("white", "#7E57C2") when [color] is missing. A colour that can't be parsed throws.
     */
    @JvmStatic
    fun setTextColor(view: android.widget.TextView, color: String?, fallback: String) {
        view.setTextColor(android.graphics.Color.parseColor(if (color.isNullOrBlank()) fallback else color))
    }

    /** Tints [drawable] with [color]; a missing drawable is left alone. */
    @JvmStatic
    fun setDrawableColor(drawable: Drawable?, color: Int) {
        drawable ?: return
        // wrap makes the drawable tintable on older platforms, and mutate gives it its own state,
        // so other drawables from the same resource keep their colour.
        DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), color)
    }

    /**
     * Colours the background of [view] with [color] ("#RRGGBB"), or with [fallback] when [color]
     * is missing. A colour that can't be parsed throws.
     */
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?, fallback: String) {
        view.setBackgroundColor(android.graphics.Color.parseColor(if (color.isNullOrBlank()) fallback else color))
    }

    /** Loads [url] into [imageView], showing [placeholder] while it loads and when there is none. */
    @JvmStatic
    fun setImage(imageView: ImageView?, url: String?, @DrawableRes placeholder: Int) {
        loadImage(imageView, url, placeholder)
    }

    /**
     * A user's picture: [url] when there is one, else the default avatar; [name] becomes the
     * image's description.
     */
    @JvmStatic
    fun loadProfileImage(imageView: ImageView?, url: String?, name: String?) {
        imageView ?: return
        // The description is set even when no picture loads, so screen readers still get the name.
        imageView.contentDescription = name
        // The default avatar covers both a missing url and a failed load.
        loadImage(imageView, url, R.drawable.profile2_avatar)
    }
}
