package velnenix.com.flyy.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the rewards SDK's square layout (the SDK's core is not in the repo): a LinearLayout
 * as tall as it is wide.
 */
public class FlyySquareLinearLayout extends LinearLayout {

    public FlyySquareLinearLayout(Context context) {
        super(context);
    }

    public FlyySquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
