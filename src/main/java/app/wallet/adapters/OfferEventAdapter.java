/*
 * Lists offer events as cards, each showing an event name, the referrer's reward and, when
 * enabled, the referee's reward. The constructor fixes the shared reward icon URL, reward type and
 * the referee flag for every row. onBindViewHolder formats each reward as a single value, a range
 * or an "Upto" amount. It uses currency formatting for the "cash" type and points formatting
 * otherwise. The holder finds the views once, sets fonts and layout style, and switches to
 * dark-theme colors when that theme is active.
 */
package app.wallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferEvent;

public class OfferEventAdapter extends RecyclerView.Adapter<OfferEventAdapter.OfferEventViewHolder> {

    public Context context;
    public ArrayList<FlyyOfferEvent> events;
    /**
     * One icon URL and one reward type serve every event, so all rows show the same icon and
     * currency label.
     */
    public String iconUrl, rewardType;
    public boolean showReferee;

    public OfferEventAdapter(Context context, ArrayList<FlyyOfferEvent> events, String iconUrl, String rewardType, boolean showReferee) {
        this.context = context;
        this.events = events;
        this.iconUrl = iconUrl;
        this.rewardType = rewardType;
        this.showReferee = showReferee;
    }


    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(OfferEventViewHolder holder, int position) {
        FlyyOfferEvent event = events.get(position);

        // The same icon goes on both the referrer and referee sides; with no URL both icons are
        // hidden instead.
        if (iconUrl != null && iconUrl.length() > 0) {
            FlyyHelper.loadImage(context, iconUrl, holder.referrerIcon);
            FlyyHelper.loadImage(context, iconUrl, holder.refereeIcon);
        } else {
            holder.referrerIcon.setVisibility(View.GONE);
            holder.refereeIcon.setVisibility(View.GONE);
        }

        holder.eventName.setText(event.getEventName());

        holder.referrerCurrency.setText(rewardType);
        holder.refereeCurrency.setText(rewardType);

        //setting referrer rewards
        int minRewardReferrer = event.getMinRewardReferrer();
        int maxRewardReferrer = event.getMaxRewardReferrer();

        // Reward text rule: equal bounds give one value, a positive minimum gives a range, and
        // otherwise the maximum is shown as "Upto". For example, min 10 and max 50 give "10 - 50",
        // min 0 and max 50 give "Upto 50", and min 20 and max 20 give "20".
        if (minRewardReferrer == maxRewardReferrer) {
            // rewardType must not be null here, because equalsIgnoreCase is called on it; the
            // match ignores case, so "Cash" also counts.
            if (rewardType.equalsIgnoreCase("cash")) {
                holder.referrerRewards.setText(FlyyHelper.formatCurrency(maxRewardReferrer, rewardType));
            } else {
                holder.referrerRewards.setText(FlyyHelper.formatPoints(maxRewardReferrer));
            }

        } else if (minRewardReferrer > 0) {
            // Both ends of the range go through the same formatter so they match, for example both
            // as currency.
            if (rewardType.equalsIgnoreCase("cash")) {
                holder.referrerRewards.setText(FlyyHelper.formatCurrency(minRewardReferrer, rewardType) + " - " + FlyyHelper.formatCurrency(maxRewardReferrer, rewardType));
            } else {
                holder.referrerRewards.setText(FlyyHelper.formatPoints(minRewardReferrer) + " - " + FlyyHelper.formatPoints(maxRewardReferrer));
            }

        } else {
            // Reached when the bounds differ and the minimum is zero or negative, so only the
            // maximum is meaningful.
            if (rewardType.equalsIgnoreCase("cash")) {
                holder.referrerRewards.setText("Upto " + FlyyHelper.formatCurrency(maxRewardReferrer, rewardType));
            } else {
                holder.referrerRewards.setText("Upto " + FlyyHelper.formatPoints(maxRewardReferrer));
            }

        }

        // show referee rewards only when enabled
        if (showReferee) {
            // When showReferee is false this block is skipped, so the referee container keeps
            // whatever visibility it already has.
            holder.refereeRewardsContainer.setVisibility(View.VISIBLE);

            //setting referee rewards
            if (event.getRewardReferee()) {
                // The referee amount layout and the "no rewards" text replace each other, so
                // exactly one of the two is visible.
                holder.refereeRewardLayout.setVisibility(View.VISIBLE);
                holder.noRefereeRewards.setVisibility(View.GONE);

                int minRewardReferee = event.getMinRewardReferee();
                int maxRewardReferee = event.getMaxRewardReferee();

                // Same single, range or "Upto" rule as for the referrer, applied to the referee
                // bounds.
                if (minRewardReferee == maxRewardReferee) {
                    if (rewardType.equalsIgnoreCase("cash")) {
                        holder.refereeRewards.setText(FlyyHelper.formatCurrency(maxRewardReferee, rewardType));
                    } else {
                        holder.refereeRewards.setText(FlyyHelper.formatPoints(maxRewardReferee));
                    }

                } else if (minRewardReferee > 0) {
                    if (rewardType.equalsIgnoreCase("cash")) {
                        holder.refereeRewards.setText(FlyyHelper.formatCurrency(minRewardReferee, rewardType) + " - " + FlyyHelper.formatCurrency(maxRewardReferee, rewardType));
                    } else {
                        holder.refereeRewards.setText(FlyyHelper.formatPoints(minRewardReferee) + " - " + FlyyHelper.formatPoints(maxRewardReferee));
                    }

                } else {
                    if (rewardType.equalsIgnoreCase("cash")) {
                        holder.refereeRewards.setText("Upto " + FlyyHelper.formatCurrency(maxRewardReferee, rewardType));
                    } else {
                        holder.refereeRewards.setText("Upto " + FlyyHelper.formatPoints(maxRewardReferee));
                    }

                }
            } else {
                // The event gives the referee nothing, so the amount area is hidden and the
                // no-rewards message is shown.
                holder.refereeRewardLayout.setVisibility(View.GONE);
                holder.noRefereeRewards.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public OfferEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_offer_event_flyy, parent, false);
        OfferEventViewHolder vh = new OfferEventViewHolder(v);
        return vh;
    }

    /**
     * A static holder with no tie to the adapter, so it takes its Context from the inflated view
     * when it checks the theme.
     */
    public static class OfferEventViewHolder extends RecyclerView.ViewHolder {

        public TextView eventName, referrerRewards, refereeRewards, referrerCurrency, refereeCurrency, noRefereeRewards;
        public ImageView referrerIcon, refereeIcon;
        public LinearLayout refereeRewardLayout;
        public RelativeLayout refereeRewardsContainer;
        public LinearLayout refereeRewardsLayout, referrerRewardsLayout;

        public OfferEventViewHolder(View view) {
            super(view);

            eventName = (TextView) view.findViewById(R.id.tv_event_name);
            referrerRewards = (TextView) view.findViewById(R.id.tv_rewards_referrer);
            refereeRewards = (TextView) view.findViewById(R.id.tv_rewards_referee);
            referrerCurrency = (TextView) view.findViewById(R.id.tv_currency_label_referrer);
            refereeCurrency = (TextView) view.findViewById(R.id.tv_currency_label_referee);
            referrerIcon = (ImageView) view.findViewById(R.id.iv_reward_icon_referrer);
            refereeIcon = (ImageView) view.findViewById(R.id.iv_reward_icon_referee);
            refereeRewardLayout = (LinearLayout) view.findViewById(R.id.ll_reward_referee);
            noRefereeRewards = (TextView) view.findViewById(R.id.tv_no_rewards_referee);
            refereeRewardsContainer = (RelativeLayout) view.findViewById(R.id.rl_referee_rewards);
            refereeRewardsLayout = (LinearLayout) view.findViewById(R.id.ll_rewards_referee);
            referrerRewardsLayout = (LinearLayout) view.findViewById(R.id.ll_rewards_referrer);


            eventName.setTypeface(FlyyHelper.regularFont);
            referrerCurrency.setTypeface(FlyyHelper.regularFont);
            refereeCurrency.setTypeface(FlyyHelper.regularFont);
            referrerRewards.setTypeface(FlyyHelper.regularFont);
            refereeRewards.setTypeface(FlyyHelper.regularFont);
            noRefereeRewards.setTypeface(FlyyHelper.regularFont);

            // Style 1 is applied to both reward boxes so the two sides look alike in either theme.
            FlyyHelper.applyLayoutStyle(1, refereeRewardsLayout);
            FlyyHelper.applyLayoutStyle(1, referrerRewardsLayout);
            // Dark theme only: the texts take the color stored under the labels preference key,
            // and both reward boxes get the dark card background.
            if (FlyyHelper.isDarkTheme(view.getContext())) {
                FlyyHelper.applyTextColor(referrerCurrency, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(refereeCurrency, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(referrerCurrency, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(eventName, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(noRefereeRewards, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(refereeRewards, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(referrerRewards, "_flyy_sp_current_dark_theme_labels_text_color");

                referrerRewardsLayout.setBackgroundResource(R.drawable.bg_gift_cards_menu_item_flyy);
                refereeRewardsLayout.setBackgroundResource(R.drawable.bg_gift_cards_menu_item_flyy);
            }
        }
    }
}
