package velnenix.com.flyy.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import velnenix.com.flyy.model.FlyyStepBean;

/**
 * Stand-in for the rewards SDK's check-in streak strip (the SDK's core is not in the repo): a plain
 * view; the SDK's drawing of the days is not here.
 */
public class FlyyHorizontalStepView extends View {

    public FlyyHorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlyyHorizontalStepView setStreak(int streak) {
        return this;
    }

    public FlyyHorizontalStepView setSteps(List<FlyyStepBean> steps) {
        return this;
    }

    public FlyyHorizontalStepView setStepSpacing(int spacing) {
        return this;
    }

    public FlyyHorizontalStepView setCompletedColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setUncompletedColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setEarnColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setDaysColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setCompletedIcon(Drawable icon) {
        return this;
    }

    public FlyyHorizontalStepView setCurrentIcon(Drawable icon) {
        return this;
    }

    public FlyyHorizontalStepView setUncompletedIcon(Drawable icon) {
        return this;
    }
}
