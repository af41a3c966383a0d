/*
 * Renders the steps of one referral as rows, each with an event name, a reward amount and a status
 * icon. The rows are joined by dividers above and below each one. onBindViewHolder chooses the
 * amount text and icon from whether the event is completed. It tints the icon with the dark-theme
 * button color or the primary color. The holder is an inner class, so it reads the adapter's
 * context to apply dark-theme styling when it is built.
 */
package app.wallet.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferEvent;

public class ReferralEventAdapter extends RecyclerView.Adapter<ReferralEventAdapter.ReferralEventViewHolder> {

    public List<FlyyOfferEvent> events;
    public Context context;
    public String currencyIconUrl;

    public ReferralEventAdapter(Context context, List<FlyyOfferEvent> events, String currencyIconUrl) {
        this.context = context;
        this.events = events;
        this.currencyIconUrl = currencyIconUrl;
    }


    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public void onBindViewHolder(ReferralEventViewHolder holder, int position) {
        FlyyOfferEvent event = events.get(position);

        // The first row hides its top divider and the last hides its bottom one, so the dividers
        // only join neighbouring rows. With 3 events, row 0 hides its top and row 2 hides its
        // bottom. INVISIBLE still keeps the space, so row heights stay the same.
        holder.topDivider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        // A single event is both first and last, so both of its dividers are hidden.
        holder.bottomDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        // The icon is made visible again when a URL exists, because a recycled row may have hidden
        // it earlier.
        if (currencyIconUrl != null && currencyIconUrl.length() > 0) {
            holder.currencyIcon.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(context, currencyIconUrl, holder.currencyIcon);
        } else {
            holder.currencyIcon.setVisibility(View.GONE);
        }

        holder.eventNameText.setText(event.getEventName());

        // A negative reward value hides the reward box but keeps its space, so the event names
        // stay lined up.
        if (event.getRewardValue() < 0)
            holder.rewardContainer.setVisibility(View.INVISIBLE);
        else
            holder.rewardContainer.setVisibility(View.VISIBLE);

        // A completed event shows the reward value actually earned and a tick icon; a pending one
        // shows the possible reward range.
        if (event.isCompleted()) {
            holder.amountText.setText(String.valueOf(event.getRewardValue()));

            Drawable tickMark = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy);

            // parseColor needs the stored preference or primary color to be a valid color string,
            // otherwise it throws IllegalArgumentException.
            if (FlyyHelper.isDarkTheme(context))
                DrawableCompat.setTint(DrawableCompat.wrap(tickMark), Color.parseColor(FlyyHelper.getPrefString(context, "_flyy_sp_current_dark_theme_button_bg_color")));
            else
                DrawableCompat.setTint(DrawableCompat.wrap(tickMark), Color.parseColor(FlyyHelper.getPrimaryColor(context)));

            holder.rewardIcon.setImageDrawable(tickMark);

        } else {
            // Same bounds give one number, a zero minimum gives "Upto max", and otherwise
            // "min-max" with no spaces. For example, 0 and 30 give "Upto 30", and 5 and 30 give
            // "5-30".
            if (event.getMinRewardReferrer() == event.getMaxRewardReferrer())
                holder.amountText.setText(String.valueOf(event.getMaxRewardReferrer()));
            else if (event.getMinRewardReferrer() == 0) {
                holder.amountText.setText("Upto " + event.getMaxRewardReferrer());
            } else {
                holder.amountText.setText(event.getMinRewardReferrer() + "-" + event.getMaxRewardReferrer());
            }

            // Pending events use the default icon, tinted by the same theme rule as the tick.
            Drawable reward = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy);

            if (FlyyHelper.isDarkTheme(context))
                DrawableCompat.setTint(DrawableCompat.wrap(reward), Color.parseColor(FlyyHelper.getPrefString(context, "_flyy_sp_current_dark_theme_button_bg_color")));
            else
                DrawableCompat.setTint(DrawableCompat.wrap(reward), Color.parseColor(FlyyHelper.getPrimaryColor(context)));

            holder.rewardIcon.setImageDrawable(reward);

        }
    }

    @Override
    public ReferralEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_referral_events_flyy, parent, false);
        ReferralEventViewHolder vh = new ReferralEventViewHolder(v);
        return vh;
    }

    /**
     * Non-static so the constructor can use the adapter's context field for the theme check.
     */
    public class ReferralEventViewHolder extends RecyclerView.ViewHolder {
        public TextView amountText, eventNameText;
        public ImageView rewardIcon, currencyIcon;
        public View topDivider, bottomDivider;
        public LinearLayout rewardContainer;

        public ReferralEventViewHolder(View view) {
            super(view);

            amountText = (TextView) view.findViewById(R.id.amount);
            eventNameText = (TextView) view.findViewById(R.id.event_name);
            rewardIcon = (ImageView) view.findViewById(R.id.icon);
            currencyIcon = (ImageView) view.findViewById(R.id.currency_icon);
            topDivider = view.findViewById(R.id.view1);
            bottomDivider = view.findViewById(R.id.view2);
            rewardContainer = (LinearLayout) view.findViewById(R.id.ll_reward_container);

            amountText.setTypeface(FlyyHelper.regularFont);
            eventNameText.setTypeface(FlyyHelper.regularFont);

            // In dark theme both texts take the labels color and the reward box gets the dark card
            // background.
            if (FlyyHelper.isDarkTheme(context)) {
                FlyyHelper.applyTextColor(eventNameText, "_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(amountText, "_flyy_sp_current_dark_theme_labels_text_color");
                rewardContainer.setBackgroundResource(R.drawable.bg_gift_cards_menu_item_flyy);
            }
        }
    }
}
