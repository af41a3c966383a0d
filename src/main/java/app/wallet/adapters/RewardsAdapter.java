/*
 * Binds a list of FlyyUserOffer objects to a RecyclerView, picking one of four card layouts for
 * each offer from its scratched and available-now flags and from the adapter's style. Each bind
 * stores the offer in the card's tag. Every click listener reads the offer back from that tag and
 * passes it, with the whole list and this adapter, to FlyyHelper.openOffer. A static Handler lets
 * other code post messages that mark an offer scratched, refresh the list or open an offer. Card
 * sizing follows FlyyHelper.rewardsTheme when a holder is created, while the choice of layout
 * follows the style given to the constructor.
 */
package app.wallet.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyySquareLinearLayout;
import velnenix.com.flyy.model.FlyyScratchReward;
import velnenix.com.flyy.model.FlyyUserOffer;
import velnenix.com.flyy.model.FlyyVoucher;

public class RewardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, because each of those methods tests them in order
     * and the first equal code wins.
     */
    public int cardViewType = 22;
    public int scratchViewType = 33;
    public int dateViewType = 44;
    public int themeTwoViewType = 55;
    public Context context;
    /**
     * Held by reference, not copied, so the handler changes the same offer objects the caller
     * passed in.
     */
    public List<FlyyUserOffer> offers;
    /**
     * Picks the layout for scratched offers in getItemViewType: 2 gives the theme-two card, and 1
     * or any other value gives the plain card.
     */
    public int style;

    /**
     * Static, so every constructor call overwrites it, and messages posted to it reach only the
     * adapter built most recently.
     */
    public static Handler updateHandler = null;

    /**
     * The click listeners use these accessors to read the current field values at the moment of
     * the click.
     */
    Context getContext(){
        return context;
    }
    /**
     * Returns the raw list, the same object whose offers the handler marks as scratched.
     */
    List getOffers(){
        return offers;
    }

    public RewardsAdapter(final Context context, List<FlyyUserOffer> offers, int style) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.offers = offers;
        this.style = style;

        // 234: scratch finished, 1242: refresh list, 126: open the given offer
        updateHandler = new Handler() {
            // The no-argument Handler constructor binds to the Looper of the thread running this
            // constructor, so the adapter must be built on a thread that has a Looper, and
            // messages are handled on that thread. Inside this anonymous class, offers and context
            // are the constructor parameters, so the handler keeps using the original list even if
            // the offers field is later replaced.
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // Any exception in a branch, such as a ClassCastException from an obj of the wrong
                // type or a null ref, is printed and swallowed, and the rest of that branch is
                // skipped.
                try {
                    // Only the first offer whose ref equals the reward's offer ref is updated, and
                    // if none matches nothing happens. Marking it scratched changes its view type.
                    // For example, with style 2 an offer that returned 33 now returns 55, so
                    // notifyDataSetChanged rebinds it as a revealed card.
                    if (inputMessage.what == 234) {
                        FlyyScratchReward reward = (FlyyScratchReward) inputMessage.obj;
                        if (reward == null) {
                            return;
                        }
                        for (FlyyUserOffer offer : offers) {
                            if (offer.getRef().equals(reward.getFlyyUserOffer().getRef())) {
                                offer.setScratched(true);
                                offer.setProcessing(false);

                                // The scratch layout and stamps view are static helper views that
                                // may be null, so each is checked before use.
                                if (FlyyHelper.scratchRewardLayout != null) {

                                    FlyyHelper.scratchRewardLayout.setVisibility(View.GONE);
                                }

                                notifyDataSetChanged();

                                // The stamps view is made visible only for stamps rewards; other
                                // reward types leave it as it was.
                                if (FlyyHelper.stampsView != null) {
                                    if (offer.getRewardType().equalsIgnoreCase("stamps")) {
                                        FlyyHelper.stampsView.setVisibility(View.VISIBLE);
                                    }
                                }
                                return;
                            }
                        }
                    } else if (inputMessage.what == 1242) {
                        notifyDataSetChanged();
                    } else if (inputMessage.what == 126) {
                        FlyyUserOffer offer = (FlyyUserOffer) inputMessage.obj;
                        if (offer == null) {
                            return;
                        }
                        // Same call the card click listeners make, here for an offer opened by
                        // message instead of by a tap.
                        FlyyHelper.openOffer(context, offer, offers, RewardsAdapter.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {

        // A null list yields zero items, so RecyclerView does not call getItemViewType or
        // onBindViewHolder, which both index the list without a null check.
        if (offers != null) {
            return offers.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Worked cases: scratched with style 1 or 3 gives 22, scratched with style 2 gives 55, not
        // scratched and available now gives 33, and not scratched and not yet available gives 44.
        FlyyUserOffer userOffer = offers.get(position);
        if(userOffer.getScratched()){

            if(style == 1) {
               return cardViewType;
            }
            else if(style == 2){
                return themeTwoViewType;
            }
            return cardViewType;
        }else{
            if(userOffer.getAvailableNow()) {
                return scratchViewType;
            }
            else{
                return dateViewType;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an offer's id changes whenever an earlier item is
        // added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, int position) {

        FlyyUserOffer userOffer = offers.get(position);

        // The branch follows the holder's view type, which comes from getItemViewType, so each
        // cast below matches the holder class that onCreateViewHolder built for that code.
        if (holderTemp.getItemViewType() == cardViewType) {

            CardViewHolder holder = (CardViewHolder) holderTemp;

            // Holders are recycled, so both expiry badges are hidden first. Otherwise a badge from
            // the previous offer bound to this holder would stay visible.
            holder.expiredLayout.setVisibility(View.GONE);
            holder.expiringSoonLayout.setVisibility(View.GONE);

            // The offer is written to the tag on every bind because the listeners read it from
            // there rather than capturing a position. This listener replaces the constructor one,
            // which behaves the same way.
            holder.cardView.setTag(userOffer);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });

            // For stamps and vouchers the card shows the reward title, or WON when there is none.
            // Expiry badges come from getVoucher and are checked only for vouchers that have a
            // title.
            if (userOffer.getRewardType().equalsIgnoreCase("stamps") || userOffer.getRewardType().equalsIgnoreCase("vouchers")) {

                if(userOffer.getRewardTitle() != null) {
                    holder.amountText.setSingleLine(true);
                    holder.amountText.setText(userOffer.getRewardTitle());
                    if(userOffer.getRewardType().equalsIgnoreCase("vouchers")){
                        FlyyVoucher voucher = userOffer.getVoucher();
                        if(voucher != null) {
                            if (voucher.isExpired()) {
                                holder.expiredLayout.setVisibility(View.VISIBLE);
                            } else if (voucher.isExpiring()) {
                                holder.expiringSoonLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else{
                    holder.amountText.setText("WON");
                }
                // Unlike the other reward branch below, this checks only for null, so an empty
                // logo string is still passed to loadImageUrl.
                if(userOffer.getRewardLogo() != null) {
                    FlyyHelper.loadImageUrl(getContext(), userOffer.getRewardLogo(), holder.iconImage);
                }
            } else {

                // A zero offer value shows the better-luck text and icon. Any other value is
                // formatted with its reward type, and its expiry badges come from getScData rather
                // than getVoucher.
                if (userOffer.getOfferValue() == 0) {
                    holder.amountText.setText("Better luck next time");
                    FlyyHelper.loadDrawable(context, R.drawable.ic_better_luck_next_time_flyy, holder.iconImage);
                } else {

                    FlyyHelper.loadDrawable(context, R.drawable.ic_rewards_flyy, holder.iconImage);
                    holder.amountText.setText(FlyyHelper.formatRewardValue(userOffer.getOfferValue(), userOffer.getRewardType()));

                    FlyyVoucher voucher = userOffer.getScData();
                    if(voucher != null){
                        if(voucher.isExpired()){
                            holder.expiredLayout.setVisibility(View.VISIBLE);
                        }
                        else if(voucher.isExpiring()){
                            holder.expiringSoonLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // A non-empty logo is loaded into the same icon view after the default drawable
                // was set, for both zero and non-zero values.
                if(userOffer.getRewardLogo() != null && userOffer.getRewardLogo().length() > 0)
                    FlyyHelper.loadImageUrl(getContext(),userOffer.getRewardLogo(),holder.iconImage);
            }

            // Visibility is set in both cases so a recycled holder never keeps the processing
            // overlay of an earlier offer.
            if (userOffer.isProcessing()) {
                holder.processingLayout.setVisibility(View.VISIBLE);

            } else {
                holder.processingLayout.setVisibility(View.GONE);
            }
        }
        else if (holderTemp.getItemViewType() == scratchViewType) {

            ScratchViewHolder holder = (ScratchViewHolder) holderTemp;

            holder.expiredLayout.setVisibility(View.GONE);
            holder.expiringSoonLayout.setVisibility(View.GONE);

            // In dark theme the card and the scratch images are tinted with stored preference
            // colors; otherwise the helper's scratch card colors are used. Each string must be one
            // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException,
            // which this method does not catch.
            if (FlyyHelper.isDarkTheme(context)) {
                FlyyHelper.applyThemeColor(
                        holder.cardView,
                        "_flyy_sp_current_dark_theme_heading_text_color");
                holder.bgImage.setColorFilter(Color.parseColor(FlyyHelper.getPreference(context, "_flyy_sp_current_dark_theme_sc_bg_color")));
                holder.centerImage.setColorFilter(Color.parseColor(FlyyHelper.getPreference(context, "_flyy_sp_current_dark_theme_sc_inner_color")));
            } else {

                FlyyHelper.applyCardStyle(
                        holder.cardView);
                holder.bgImage.setColorFilter(Color.parseColor(FlyyHelper.getScratchCardBgColor(context)));
                holder.centerImage.setColorFilter(Color.parseColor(FlyyHelper.getScratchCardInnerColor(context)));
            }

            holder.cardView.setTag(userOffer);

            // Voucher rewards take their expiry from getVoucher. Every other type takes it from
            // getScData and may also show the locked state.
            if(userOffer.getRewardType().equalsIgnoreCase("vouchers")){
                FlyyVoucher voucher = userOffer.getVoucher();
                if(voucher != null) {
                    if (voucher.isExpired()) {
                        holder.expiredLayout.setVisibility(View.VISIBLE);
                    } else if (voucher.isExpiring()) {
                        holder.expiringSoonLayout.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                FlyyVoucher expiredVoucher = userOffer.getScData();
                // A locked offer reuses the expired overlay to show its unlock message at 12sp.
                // The expiry check runs afterwards, so an expired offer overwrites that text with
                // EXPIRED at 18sp, and a locked offer that is only expiring soon shows both
                // overlays.
                if (userOffer.isLocked()) {
                    holder.expiredLayout.setVisibility(View.VISIBLE);
                    holder.messageLabel.setText(userOffer.getUnlockMessage());
                    holder.messageLabel.setTextSize(12f);
                }

                if (expiredVoucher != null) {
                    if (expiredVoucher.isExpired()) {
                        holder.expiredLayout.setVisibility(View.VISIBLE);
                        holder.messageLabel.setTextSize(18f);
                        holder.messageLabel.setText("EXPIRED");
                    } else if (expiredVoucher.isExpiring()) {
                        holder.expiringSoonLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Same behavior as the plain card's listener, reading the offer from the tag set
            // above.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FlyyUserOffer userOffer = (FlyyUserOffer) view.getTag();
                    FlyyHelper.openOffer(getContext(),userOffer,getOffers(),RewardsAdapter.this);
                }
            });
        }
        else if (holderTemp.getItemViewType() == dateViewType) {

            // Offers not yet available show only their available-from date. This branch sets no
            // click listener, so taps go to the constructor listener, which reads the tag set at
            // the end of this branch.
            ScratchDateViewHolder holder = (ScratchDateViewHolder) holderTemp;
            FlyyHelper.applyCardStyle(
                    holder.cardView);
            FlyyHelper.applyThemeBackground(
                    holder.cardView,
                    "_flyy_sp_current_dark_theme_shadow_bg_color");
            // Unlike the scratch branch, these tints always use the helper's scratch card colors,
            // with no dark theme check.
            holder.scBgImage.setColorFilter(Color.parseColor(FlyyHelper.getScratchCardBgColor(context)));
            holder.scCenterImage.setColorFilter(Color.parseColor(FlyyHelper.getScratchCardInnerColor(context)));

            holder.dateText.setText(FlyyHelper.formatAvailableDate(userOffer.getOfferAvailableFrom()));

            holder.cardView.setTag(userOffer);
        }
        else if(holderTemp.getItemViewType() == themeTwoViewType) {

            // Theme-two cards add the offer message and creation date and show no expiry badges.
            ThemeTwoViewHolder holder = (ThemeTwoViewHolder) holderTemp;
            holder.cardView.setTag(userOffer);
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });


            holder.titleText.setText(userOffer.getOfferMessage());
            holder.dateText.setText(FlyyHelper.formatDate(  userOffer.getCreatedAt()));

            // The same reward rules as the plain card apply: the title or WON for stamps and
            // vouchers, the better-luck text for a zero value, and otherwise the formatted value.
            if (userOffer.getRewardType().equalsIgnoreCase("stamps") || userOffer.getRewardType().equalsIgnoreCase("vouchers")) {
                if (userOffer.getRewardTitle() != null) {
                    holder.amountText.setSingleLine(true);
                    holder.amountText.setText(userOffer.getRewardTitle());
                } else {
                    holder.amountText.setText("WON");
                }

                if (userOffer.getRewardLogo() != null) {
                    FlyyHelper.loadImageUrl(getContext(), userOffer.getRewardLogo(), holder.iconImage);
                }
            } else {
                if (userOffer.getOfferValue() == 0) {
                    holder.amountText.setText("Better luck next time");
                    FlyyHelper.loadDrawable(context, R.drawable.ic_better_luck_next_time_flyy, holder.iconImage);
                } else {
                    FlyyHelper.loadDrawable(context, R.drawable.ic_rewards_flyy, holder.iconImage);
                    holder.amountText.setText(FlyyHelper.formatRewardValue(userOffer.getOfferValue(), userOffer.getRewardType()));
                }

                if (userOffer.getRewardLogo() != null && userOffer.getRewardLogo().length() > 0)
                    FlyyHelper.loadImageUrl(getContext(), userOffer.getRewardLogo(), holder.iconImage);
            }
            // Visibility is set in both cases for the same recycling reason as in the plain card
            // branch.
            if (userOffer.isProcessing()) {
                holder.processingLayout.setVisibility(View.VISIBLE);

            } else {
                holder.processingLayout.setVisibility(View.GONE);
            }
           }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 22, 33 and 55 get their own layouts. Every other code, including the date code 44,
        // gets the date layout.
        if (viewType == cardViewType) {
            View view = inflater.inflate(R.layout.rewards_cardview_flyy, parent, false);
            CardViewHolder holder = new CardViewHolder(view);
            return holder;
        } else if (viewType == scratchViewType) {
            View view = inflater.inflate(R.layout.rewards_scratch_cardview_flyy, parent, false);
            ScratchViewHolder holder = new ScratchViewHolder(view);
            return holder;
        }else if(viewType == themeTwoViewType) {
            View view = inflater.inflate(R.layout.rewards_cardview_flyy_show_theme_two, parent, false);
            ThemeTwoViewHolder holder = new ThemeTwoViewHolder(view);
            return holder;
        } else {
            View view = inflater.inflate(R.layout.rewards_scratch_cardview_date_flyy, parent, false);
            ScratchDateViewHolder holder = new ScratchDateViewHolder(view);
            return holder;
        }
    }

    /**
     * Finds the card's views once for each inflated layout and sets their typefaces and sizes, so
     * onBindViewHolder only changes text, images and visibility.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        public FlyySquareLinearLayout cardView;
        public ImageView iconImage;
        public AutofitTextView amountText;
        public LinearLayout processingLayout;
        public LinearLayout expiredLayout;
        public RelativeLayout expiringSoonLayout;

        public CardViewHolder(View itemView) {
            super(itemView);

            amountText = (AutofitTextView) itemView.findViewById(R.id.tv_amount_value);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            cardView = (FlyySquareLinearLayout) itemView.findViewById(R.id.card_view_main);
            processingLayout = (LinearLayout) itemView.findViewById(R.id.ll_processing);
            expiredLayout = (LinearLayout) itemView.findViewById(R.id.ll_flyy_expired_voucher);
            expiringSoonLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flyy_expiring_soon_voucher);

            amountText.setTypeface(FlyyHelper.cardTypeface);
            TextView expiredLabel = (TextView) itemView.findViewById(R.id.tv_expired_label);
            expiredLabel.setTypeface(FlyyHelper.cardTypeface);
            TextView processingLabel = (TextView) itemView.findViewById(R.id.tv_processing_label);
            processingLabel.setTypeface(FlyyHelper.cardTypeface);
            TextView expiringLabel = (TextView) itemView.findViewById(R.id.textview);
            expiringLabel.setTypeface(FlyyHelper.cardTypeface);

            // Default listener until the first bind replaces it with one that behaves the same.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });

            // FlyyHelper.rewardsTheme is read once, when the holder is created, so changing it
            // later affects only new holders. Theme 2 gives a 60dp icon, a 20sp text cap and a
            // 10dp top margin, and any other value gives a 40dp icon and a 14sp cap.
            if(FlyyHelper.rewardsTheme == 2){
                int height = FlyyHelper.dpToPx(60);
                iconImage.getLayoutParams().width = height;
                iconImage.getLayoutParams().height = height;
                iconImage.requestLayout();
                amountText.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                // The cast requires the amount text's layout params to be LinearLayout params;
                // otherwise it throws ClassCastException.
                LinearLayout.LayoutParams amountTextParams = (LinearLayout.LayoutParams) amountText.getLayoutParams();
                amountTextParams.setMargins(0,FlyyHelper.dpToPx(10),0,0);
            }
            else {
                int height = FlyyHelper.dpToPx(40);
                iconImage.getLayoutParams().width = height;
                iconImage.getLayoutParams().height = height;
                iconImage.requestLayout();
                amountText.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
        }
    }

    /**
     * Holder for the date card: it has no expiry or processing overlays, only the date text and
     * the two tinted scratch images.
     */
    public class ScratchDateViewHolder extends RecyclerView.ViewHolder {

        public FlyySquareLinearLayout cardView;
        public TextView dateText;
        public ImageView scBgImage, scCenterImage;

        public ScratchDateViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            cardView = (FlyySquareLinearLayout) itemView.findViewById(R.id.card_view_main);
            scBgImage = (ImageView) itemView.findViewById(R.id.iv_sc_bg);
            scCenterImage = (ImageView) itemView.findViewById(R.id.iv_sc_center_bg);

            dateText.setTypeface(FlyyHelper.labelTypeface);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlyyUserOffer offer = (FlyyUserOffer) v.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });
        }
    }

    /**
     * Holder for a card not yet scratched. During bind, messageLabel receives either the unlock
     * message or EXPIRED.
     */
    public class ScratchViewHolder extends RecyclerView.ViewHolder {

        public FlyySquareLinearLayout cardView;
        public ImageView bgImage;
        public ImageView centerImage;
        public TextView messageLabel;
        public LinearLayout expiredLayout;
        public RelativeLayout expiringSoonLayout;

        public ScratchViewHolder(View itemView) {
            super(itemView);

            bgImage = (ImageView) itemView.findViewById(R.id.iv_sc_bg);
            centerImage = (ImageView) itemView.findViewById(R.id.iv_sc_center_bg);
            cardView = (FlyySquareLinearLayout) itemView.findViewById(R.id.card_view_main);
            expiringSoonLayout = (RelativeLayout) itemView.findViewById(R.id.rl_flyy_expiring_soon_voucher);
            expiredLayout = (LinearLayout) itemView.findViewById(R.id.ll_flyy_expired_voucher);
            messageLabel = (TextView) itemView.findViewById(R.id.tv_message_label);

            TextView expiringLabel = (TextView) itemView.findViewById(R.id.textview);
            expiringLabel.setTypeface(FlyyHelper.labelTypeface);
            messageLabel.setTypeface(FlyyHelper.labelTypeface);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlyyUserOffer offer = (FlyyUserOffer) v.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });
        }
    }

    /**
     * Holder for revealed cards when style is 2. Its sizing follows the same rewardsTheme rule as
     * CardViewHolder, but all of its text uses labelTypeface instead of cardTypeface.
     */
    public class ThemeTwoViewHolder extends RecyclerView.ViewHolder{
        public FlyySquareLinearLayout cardView;
        public LinearLayout processingLayout;
        public AutofitTextView amountText;
        public ImageView iconImage;
        public AutofitTextView titleText;
        public AutofitTextView dateText;

        public ThemeTwoViewHolder(View itemView) {
            super(itemView);


            amountText = (AutofitTextView) itemView.findViewById(R.id.tv_amount_value);
            titleText = (AutofitTextView) itemView.findViewById(R.id.tv_title);
            dateText = (AutofitTextView) itemView.findViewById(R.id.tv_date);
            iconImage = (ImageView) itemView.findViewById(R.id.iv_icon);
            cardView = (FlyySquareLinearLayout) itemView.findViewById(R.id.card_view_main);
            processingLayout = (LinearLayout) itemView.findViewById(R.id.ll_processing);


            titleText.setTypeface(FlyyHelper.labelTypeface);
            amountText.setTypeface(FlyyHelper.labelTypeface);
            dateText.setTypeface(FlyyHelper.labelTypeface);
            TextView processingLabel = (TextView) itemView.findViewById(R.id.tv_processing_label);
            processingLabel.setTypeface(FlyyHelper.labelTypeface);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlyyUserOffer offer = (FlyyUserOffer) view.getTag();
                    FlyyHelper.openOffer(getContext(), offer, getOffers(), RewardsAdapter.this);
                }
            });

            if(FlyyHelper.rewardsTheme == 2){
                int height = FlyyHelper.dpToPx(60);
                iconImage.getLayoutParams().width = height;
                iconImage.getLayoutParams().height = height;
                iconImage.requestLayout();
                amountText.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                LinearLayout.LayoutParams amountTextParams = (LinearLayout.LayoutParams) amountText.getLayoutParams();
                amountTextParams.setMargins(0,FlyyHelper.dpToPx(10),0,0);
            }
            else {
                int height = FlyyHelper.dpToPx(40);
                iconImage.getLayoutParams().width = height;
                iconImage.getLayoutParams().height = height;
                iconImage.requestLayout();
                amountText.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            }
        }
    }
}
