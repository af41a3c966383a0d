/*
 * Lists referred users as cards, each with a name, total amount won, currency label and icon, and
 * a remind button. Each card nests a ReferralEventAdapter for that user's offer events.
 * onBindViewHolder checks whether every event is completed to decide if reminding still makes
 * sense. It puts the row's data on the button's tag. The one click listener made in the holder
 * reads that tag back and sends a reminder for the first pending event.
 */
package app.wallet.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import notify.ClickCallback;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferEvent;
import velnenix.com.flyy.model.FlyyReferralHistoryData;

public class ReferralHistoryAdapter extends RecyclerView.Adapter<ReferralHistoryAdapter.ReferralHistoryViewHolder> {

    public Context context;
    public List<FlyyReferralHistoryData> histories;

    public ReferralHistoryAdapter(Context context, List<FlyyReferralHistoryData> histories) {
        this.context = context;
        this.histories = histories;
    }


    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public void onBindViewHolder(ReferralHistoryViewHolder holder, int position) {
        FlyyReferralHistoryData data = histories.get(position);

        // Starts as true and only ever turns false, so an empty event list leaves it true.
        boolean allEventsCompleted = true;

        // Once one event is not completed the flag stays false for the rest of the loop. For
        // example, completed, pending, completed gives false.
        for (FlyyOfferEvent event : data.getOfferEvents()) {
            if (allEventsCompleted && event.isCompleted()) {
                allEventsCompleted = true;
            } else {
                allEventsCompleted = false;
            }
        }

        // The button appears only for users marked for reminders; otherwise it is removed from the
        // layout.
        if (data.isRemindUser()) {
            holder.remindButton.setVisibility(View.VISIBLE);
            // The tag is set only in this branch, and it is what the click listener reads to know
            // which user and events to use.
            if (!allEventsCompleted) {
                holder.remindButton.setTag(data);
                holder.remindButton.setEnabled(true);
                FlyyHelper.applyBackgroundColor(holder.remindButton, "_flyy_sp_current_dark_theme_button_bg_color");
            } else {
                holder.remindButton.setEnabled(false);
                // The cast needs the button's background to be a GradientDrawable; it is recolored
                // in place to the deactivated color.
                GradientDrawable drawable = (GradientDrawable) holder.remindButton.getBackground();
                drawable.setColor(ContextCompat.getColor(context, R.color.color_deactivated));
            }
        } else {
            holder.remindButton.setVisibility(View.GONE);
        }

        holder.totalAmountText.setText(String.valueOf(data.getTotalAmountWon()));
        holder.currencyText.setText(data.getCurrencyLabel());
        holder.userNameText.setText(data.getUserName());

        if (data.getCurrencyIconUrl() != null && data.getCurrencyIconUrl().length() > 0) {
            holder.currencyIcon.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(context, data.getCurrencyIconUrl(), holder.currencyIcon);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        // A new nested adapter is made on every bind, so a recycled card shows only the events of
        // its current row.
        ReferralEventAdapter adapter = new ReferralEventAdapter(context, data.getOfferEvents(), data.getCurrencyIconUrl());
        holder.eventsList.setAdapter(adapter);
    }

    @Override
    public ReferralHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_referral_flyy, parent, false);
        ReferralHistoryViewHolder vh = new ReferralHistoryViewHolder(v);
        return vh;
    }

    /**
     * Inner class so the click listener and the theme check can use the adapter's context.
     */
    public class ReferralHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView userNameText, totalAmountText, remindButton, currencyText;
        public RecyclerView eventsList;
        public ImageView currencyIcon;
        public LinearLayout cardLayout;

        public ReferralHistoryViewHolder(View view) {
            super(view);

            userNameText = (TextView) view.findViewById(R.id.tv_user_name);
            totalAmountText = (TextView) view.findViewById(R.id.total_amount);
            currencyText = (TextView) view.findViewById(R.id.currency);
            remindButton = (TextView) view.findViewById(R.id.remind);
            eventsList = (RecyclerView) view.findViewById(R.id.rv_events);
            currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            cardLayout = (LinearLayout) view.findViewById(R.id.ll_referral_card);

            if (FlyyHelper.isDarkTheme(context)) {
                FlyyHelper.applyTextColor(userNameText, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(totalAmountText, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(currencyText, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyBackgroundColor(remindButton, "_flyy_sp_current_dark_theme_button_bg_color");
                FlyyHelper.applyTextColor(remindButton, "_flyy_sp_current_dark_theme_heading_text_color");
                FlyyHelper.applyBackgroundColor(cardLayout, "_flyy_sp_current_dark_theme_offers_card_bg_color");
            }

            userNameText.setTypeface(FlyyHelper.boldFont);
            totalAmountText.setTypeface(FlyyHelper.regularFont);
            currencyText.setTypeface(FlyyHelper.regularFont);
            remindButton.setTypeface(FlyyHelper.regularFont);

            // Set once per holder, not per bind; it gets the row's data from the view's tag, so it
            // stays correct after recycling.
            remindButton.setOnClickListener(new ClickCallback() {
                @Override
                public void onSingleClick(View view) {
                    FlyyReferralHistoryData data = (FlyyReferralHistoryData) view.getTag();
                    // Stays 0 if no pending event is found.
                    int eventId = 0;

                    // remind about the first event that is not completed yet
                    for (FlyyOfferEvent event : data.getOfferEvents()) {
                        if (!event.isCompleted()) {
                            eventId = event.getEventId();
                            break;
                        }
                    }

                    // Sends the user id, the chosen event id and the offer id taken from the
                    // tagged row data.
                    FlyyHelper.sendReminder(context, data.getUserId(), eventId, data.getOfferId());
                }
            });
        }
    }
}
