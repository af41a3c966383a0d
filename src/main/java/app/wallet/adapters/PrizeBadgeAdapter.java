/*
 * Binds a list of offer prize tiers into badge rows, each showing a badge image, a label, the
 * referral range the tier covers, the currency name and the reward amount or range. The currency
 * name and one reward icon URL are shared by every row and set once in the constructor, while each
 * row's own numbers come from its FlyyOfferPrizes item. Text styling is fixed when a holder is
 * created, so binding only sets content.
 */
package app.wallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferPrizes;

public class PrizeBadgeAdapter extends RecyclerView.Adapter<PrizeBadgeAdapter.PrizeBadgeHolder> {

    public Context context;
    public String rewardIconUrl;
    public String currencyType;
    public ArrayList<FlyyOfferPrizes> prizes;

    public PrizeBadgeAdapter(Context ctx, ArrayList<FlyyOfferPrizes> prizeData, String rewardIcon, String currType){
        this.context = ctx;
        this.prizes = prizeData;
        this.rewardIconUrl = rewardIcon;
        this.currencyType = currType;
    }

    @Override
    public PrizeBadgeAdapter.PrizeBadgeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_badges_flyy, parent, false);
        return new PrizeBadgeHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return prizes != null ? prizes.size() : 0;
    }

    @Override
    public void onBindViewHolder(PrizeBadgeAdapter.PrizeBadgeHolder holder, int position) {
        FlyyOfferPrizes data = prizes.get(position);
        // A null entry sets nothing on the row, so its views keep whatever they held before.
        if (data != null){
            if (data.getBadgeUrl() != null && !data.getBadgeUrl().isEmpty())
                FlyyHelper.loadImage(context, data.getBadgeUrl(), holder.badgeIcon);

            if (data.getLabel() != null)
                holder.badgeTitle.setText(data.getLabel());

            holder.currencyLabel.setText(currencyType);
            holder.badgeDesc.setText("For referral " + data.getMinRef() + " to " + data.getMxRef());

            // One reward icon URL is shared by all rows: when it is null or empty the icon is
            // removed from layout with GONE, otherwise it is loaded and shown on every row.
            if (rewardIconUrl != null && rewardIconUrl.length() > 0) {
                FlyyHelper.loadImage(context, rewardIconUrl, holder.rewardIcon);
                holder.rewardIcon.setVisibility(View.VISIBLE);
            }
            else {
                holder.rewardIcon.setVisibility(View.GONE);
            }

            // The reward text comes from the win range. Equal min and max show one amount, so 20
            // and 20 give the formatted 20. A positive min shows a range, so 10 and 50 give "10 to
            // 50" after formatAmount. A zero or negative min shows "Upto" the max, so 0 and 50
            // give "Upto 50". currencyType must be non-null on the first two paths because
            // equalsIgnoreCase is called on it.
            if (data.getMinWin() == data.getMxWin()){
                if (currencyType.equalsIgnoreCase("Cash"))
                    holder.rewardsText.setText((FlyyHelper.formatAmount(data.getMxWin())));
                else
                    holder.rewardsText.setText((FlyyHelper.formatAmount(data.getMxWin())));
            }else if (data.getMinWin() > 0){
                if (currencyType.equalsIgnoreCase("Cash"))
                    holder.rewardsText.setText(FlyyHelper.formatAmount(data.getMinWin()) + " to " + FlyyHelper.formatAmount(data.getMxWin()));
                else
                    holder.rewardsText.setText(FlyyHelper.formatAmount(data.getMinWin()) + " to " + FlyyHelper.formatAmount(data.getMxWin()));
            }else {
                holder.rewardsText.setText("Upto "+ FlyyHelper.formatAmount(data.getMxWin()));
            }
        }
    }

    /**
     * Looks up the row's views once and sets their typefaces and the rewards layout style, so
     * these hold for every later bind of this holder.
     */
    public class PrizeBadgeHolder extends RecyclerView.ViewHolder {
        public ImageView badgeIcon, rewardIcon;
        public TextView badgeTitle, badgeDesc, currencyLabel, rewardsText;
        public LinearLayout rewardsLayout;
        public PrizeBadgeHolder(View itemView) {
            super(itemView);

            badgeIcon = itemView.findViewById(R.id.iv_flyy_badge);
            badgeTitle = itemView.findViewById(R.id.tv_flyy_badge_title);
            badgeDesc = itemView.findViewById(R.id.tv_flyy_badge_desc);
            rewardIcon = itemView.findViewById(R.id.iv_flyy_reward_icon);
            currencyLabel = itemView.findViewById(R.id.tv_flyy_currency_label);
            rewardsText = itemView.findViewById(R.id.tv_rewards_flyy);
            rewardsLayout = itemView.findViewById(R.id.ll_rewards_flyy);

            badgeTitle.setTypeface(FlyyHelper.titleTypeface);
            badgeDesc.setTypeface(FlyyHelper.titleTypeface);
            currencyLabel.setTypeface(FlyyHelper.titleTypeface);
            rewardsText.setTypeface(FlyyHelper.titleTypeface);

            FlyyHelper.styleLayout(1, rewardsLayout);
        }
    }
}
