package notify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable below every row of a list but the last, inset by the given padding
 * (in pixels) on both sides.
 */
public class FlyyDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int padding;

    public FlyyDividerDecoration(Context context, int drawableId, int padding) {
        this.divider = ContextCompat.getDrawable(context, drawableId);
        this.padding = padding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
