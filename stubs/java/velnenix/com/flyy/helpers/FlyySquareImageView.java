package velnenix.com.flyy.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the rewards SDK's square image (the SDK's core is not in the repo): an ImageView as
 * tall as it is wide.
 */
public class FlyySquareImageView extends AppCompatImageView {

    public FlyySquareImageView(Context context) {
        super(context);
    }

    public FlyySquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
