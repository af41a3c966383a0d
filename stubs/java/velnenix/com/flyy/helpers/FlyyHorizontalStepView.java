package velnenix.com.flyy.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import velnenix.com.flyy.model.FlyyStepBean;

/**
 * Stand-in for the rewards SDK's check-in streak strip (the SDK's core is not in the repo): one
 * plain cell per day ("Day 3", its reward, a tick once done), in the set colours.
 */
public class FlyyHorizontalStepView extends LinearLayout {

    private int completedColor = 0xFF424242, uncompletedColor = 0xFF424242;

    public FlyyHorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public FlyyHorizontalStepView setStreak(int streak) {
        return this;
    }

    public FlyyHorizontalStepView setSteps(List<FlyyStepBean> steps) {
        removeAllViews();
        for (FlyyStepBean step : steps) {
            TextView cell = new TextView(getContext());
            cell.setText("Day " + step.getDay() + "\n+" + step.getReward() + (step.isCompleted() ? "\n\u2713" : ""));
            cell.setTextColor(step.isCompleted() ? completedColor : uncompletedColor);
            cell.setPadding(12, 0, 12, 0);
            addView(cell);
        }
        return this;
    }

    public FlyyHorizontalStepView setStepSpacing(int spacing) {
        return this;
    }

    public FlyyHorizontalStepView setCompletedColor(int color) {
        completedColor = color;
        return this;
    }

    public FlyyHorizontalStepView setUncompletedColor(int color) {
        uncompletedColor = color;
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
