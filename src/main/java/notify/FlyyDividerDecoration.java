/*
 * Resolves the drawable id through ContextCompat and hands the drawable and the padding to
 * ItemDividerDecoration's constructor. The class adds nothing else.
 */
package notify;

import android.content.Context;

import androidx.core.content.ContextCompat;

import divider.ItemDividerDecoration;

/**
 * The app's list divider with the drawable named by its id, inset by the given padding (in
 * pixels) on both sides.
 */
public class FlyyDividerDecoration extends ItemDividerDecoration {

    public FlyyDividerDecoration(Context context, int drawableId, int padding) {
        super(ContextCompat.getDrawable(context, drawableId), padding);
    }
}
