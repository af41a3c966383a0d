/*
 * Rebuilds one text cell per step on each setStepBeans call. Only the two text colours and a
 * listener set beforehand reach the cells. setTextSize changes only cells that already exist, and
 * the other setters ignore their argument.
 */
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
 * plain cell per day ("Day 3", its reward, a tick once done), in the set colours; a tapped cell
 * is told to the click listener set before the steps.
 */
public class FlyyHorizontalStepView extends LinearLayout {

    private int completedColor = 0xFF424242, uncompletedColor = 0xFF424242;
    private notify.StepsViewClickListener clickListener;

    public FlyyHorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public FlyyHorizontalStepView setCompletedPosition(int streak) {
        return this;
    }

    public FlyyHorizontalStepView setStepBeans(List<FlyyStepBean> steps) {
        removeAllViews();
        for (FlyyStepBean step : steps) {
            TextView cell = new TextView(getContext());
            cell.setText("Day " + step.getDay() + "\n+" + step.getReward() + (step.isCompleted() ? "\n\u2713" : ""));
            cell.setTextColor(step.isCompleted() ? completedColor : uncompletedColor);
            cell.setPadding(12, 0, 12, 0);
            final int position = getChildCount();
            if (clickListener != null) {
                cell.setOnClickListener(v -> clickListener.onStepClick(position, new android.graphics.Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom())));
            }
            addView(cell);
        }
        return this;
    }

    public FlyyHorizontalStepView setOnStepsViewClickListener(notify.StepsViewClickListener listener) {
        clickListener = listener;
        return this;
    }

    public FlyyHorizontalStepView setTextSize(int size) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(size);
        }
        return this;
    }

    public FlyyHorizontalStepView setCompletedLineColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setUncompletedLineColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setStepSpacing(int spacing) {
        return this;
    }

    public FlyyHorizontalStepView setCompletedTextColor(int color) {
        completedColor = color;
        return this;
    }

    public FlyyHorizontalStepView setUncompletedTextColor(int color) {
        uncompletedColor = color;
        return this;
    }

    public FlyyHorizontalStepView setEarnColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setDaysColor(int color) {
        return this;
    }

    public FlyyHorizontalStepView setCompleteIcon(Drawable icon) {
        return this;
    }

    public FlyyHorizontalStepView setDefaultIcon(Drawable icon) {
        return this;
    }

    public FlyyHorizontalStepView setAttentionIcon(Drawable icon) {
        return this;
    }
}
