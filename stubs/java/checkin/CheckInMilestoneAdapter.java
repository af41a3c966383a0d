package checkin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.model.FlyyOfferMilestones;

/**
 * Stand-in for the rewards SDK's row of check-in days in FlyyAdvancedCheckInView (the SDK's core is
 * not in the repo): one cell per milestone day with its reward; the days up to the completed index
 * are done.
 */
public class CheckInMilestoneAdapter extends RecyclerView.Adapter<CheckInMilestoneAdapter.Holder> {

    private final Context context;
    private final List<FlyyOfferMilestones> milestones;
    private final int completedIndex;
    private final int rewardButtonTextColor;
    private final Drawable defaultBackground;

    public CheckInMilestoneAdapter(Context context, List<FlyyOfferMilestones> milestones, int completedIndex,
                                   int rewardButtonTextColor, Drawable defaultBackground, String checkInImage,
                                   boolean isCompleted) {
        this.context = context;
        this.milestones = milestones;
        this.completedIndex = completedIndex;
        this.rewardButtonTextColor = rewardButtonTextColor;
        this.defaultBackground = defaultBackground;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setPadding(16, 8, 16, 8);
        return new Holder(cell);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FlyyOfferMilestones milestone = milestones.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(milestone.isHasReward() ? "Day " + milestone.getValue() + "\n+" + milestone.getMaxPrice()
                : "Day " + milestone.getValue());
        boolean done = position < completedIndex;
        cell.setTextColor(done ? rewardButtonTextColor : Color.DKGRAY);
        if (done) {
            cell.setBackgroundColor(Color.parseColor("#199E1F"));
        } else {
            cell.setBackground(defaultBackground);
        }
    }

    @Override
    public int getItemCount() {
        return milestones.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView cell) {
            super(cell);
        }
    }
}
