/*
 * Renders one card per FlyyWalletData in a RecyclerView, showing the balance, total earned and
 * total redeemed, each formatted for the wallet's reward type, plus links that start other
 * screens. Each holder looks up its views, applies fonts and theme colours, and attaches its click
 * listeners once, when it is created. onBindViewHolder then sets the text for each wallet and the
 * redeem button's visibility, enabled state and background. The listeners look up the wallet by
 * the holder's adapter position at click time, so they follow whichever wallet a recycled holder
 * shows. Each passes that wallet to the started activity under the extra key
 * "flyy_specific_wallet_data".
 */
package app.wallet.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import notify.ClickCallback;
import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyCurrency;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyGiftCardsActivity;
import velnenix.com.flyy.views.FlyyRedemptionActivity;
import velnenix.com.flyy.views.FlyyUpdateAcDetailsActivity;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {

    public Context context;
    public List<FlyyWalletData> wallets;

    /**
     * Optional. When non-null, its label is compared with each wallet's reward type to decide
     * whether the redeem button is shown.
     */
    public FlyyCurrency currency;
    public WalletAdapter(Context context, List<FlyyWalletData> wallets, FlyyCurrency currency) {
        this.context = context;
        this.wallets = wallets;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return wallets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WalletAdapter.WalletViewHolder holder, int position) {
        FlyyWalletData model = wallets.get(position);
        // The icon is made visible only for a non-empty icon URL; otherwise its visibility stays
        // as the layout or an earlier bind left it.
        if(model.getRewardIcon()!= null && model.getRewardIcon().length() > 0) {
            holder.currencyIcon.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(context, model.getRewardIcon(), holder.currencyIcon);
        }
        holder.balanceText.setText(FlyyHelper.formatAmount(model.getBalance(), model.getRewardType()));
        holder.totalEarnedText.setText(FlyyHelper.formatAmount(model.getTotalEarned(), model.getRewardType()));
        holder.totalRedeemedText.setText(FlyyHelper.formatAmount(model.getTotalRedeemed(), model.getRewardType()));
        // The comparison ignores case, so a label "coins" matches the reward type "Coins".
        if(currency != null && currency.getLabel().equalsIgnoreCase(model.getRewardType())) {
            holder.redeemButton.setVisibility(View.VISIBLE);
        }
        // Redeem button state depends on the reward type
        if(model.getRewardType().equalsIgnoreCase("Cash")){
            holder.messageText.setText(model.getWalletMessage());
            holder.messageText.setVisibility(View.VISIBLE);
            holder.redeemButton.setVisibility(View.VISIBLE);
            // Redeemable cash wallets use the dark-theme button colour or the default background,
            // depending on the current theme.
            if (model.isRedeemable()){
                holder.redeemButton.setEnabled(true);
                if(FlyyHelper.isDarkTheme(context))
                    FlyyHelper.setThemeBackground(holder.redeemButton, "_flyy_sp_current_dark_theme_button_bg_color");
                else
                    FlyyHelper.setDefaultBackground(holder.redeemButton);
            }else{
                holder.redeemButton.setEnabled(false);
                // Greying out the button requires its background to be a GradientDrawable;
                // otherwise the cast throws ClassCastException.
                GradientDrawable drawable = (GradientDrawable) holder.redeemButton.getBackground();
                drawable.setColor(ContextCompat.getColor(context, R.color.color_deactivated));
            }
        }else if(model.getRewardType().equalsIgnoreCase("Coins")){
            holder.redeemButton.setEnabled(true);
            FlyyHelper.setThemeBackground(holder.redeemButton, "_flyy_sp_current_dark_theme_button_bg_color");
        }
    }

    @NonNull
    @Override
    public WalletAdapter.WalletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_wallet_flyy, parent, false);
        return new WalletViewHolder(v);
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {
        public TextView balanceText, redeemButton, totalEarnedText, totalRedeemedText, messageText, checkAccountButton, allTransactionLink;
        public ImageView currencyIcon;
        public TextView totalEarnedLabel,totalRedeemedLabel,balanceLabel;
        public CardView offerCard;
        public LinearLayout walletCard,contentFirst,contentSecond;

        public WalletViewHolder(View itemView) {
            super(itemView);
            // findViewById
            currencyIcon = itemView.findViewById(R.id.currency_icon);
            balanceText = itemView.findViewById(R.id.balance);
            redeemButton = itemView.findViewById(R.id.redeem);
            checkAccountButton = itemView.findViewById(R.id.check_ac);
            messageText = itemView.findViewById(R.id.message);
            totalEarnedText = itemView.findViewById(R.id.total_earned);
            totalRedeemedText = itemView.findViewById(R.id.total_redeemed);
            allTransactionLink = itemView.findViewById(R.id.all_transaction);
            offerCard = itemView.findViewById(R.id.flyy_offer_card_bg);
            walletCard = itemView.findViewById(R.id.ll_flyy_card_bg);
            contentFirst = itemView.findViewById(R.id.ll_flyy_content_first);
            contentSecond = itemView.findViewById(R.id.ll_flyy_content_second);
            totalEarnedLabel = itemView.findViewById(R.id.total_earned_label);
            totalRedeemedLabel = itemView.findViewById(R.id.total_redeemed_label);
            balanceLabel = itemView.findViewById(R.id.flyy_label_balance);
            // Set font
            balanceText.setTypeface(FlyyHelper.boldTypeface);
            checkAccountButton.setTypeface(FlyyHelper.regularTypeface);
            redeemButton.setTypeface(FlyyHelper.regularTypeface);
            messageText.setTypeface(FlyyHelper.regularTypeface);
            totalEarnedText.setTypeface(FlyyHelper.regularTypeface);
            totalRedeemedText.setTypeface(FlyyHelper.regularTypeface);
            allTransactionLink.setTypeface(FlyyHelper.regularTypeface);
            TextView balanceLabel = itemView.findViewById(R.id.flyy_label_balance);
            balanceLabel.setTypeface(FlyyHelper.regularTypeface);
            TextView earnedLabel = itemView.findViewById(R.id.total_earned_label);
            earnedLabel.setTypeface(FlyyHelper.boldTypeface);
            TextView redeemedLabel = itemView.findViewById(R.id.total_redeemed_label);
            redeemedLabel.setTypeface(FlyyHelper.boldTypeface);
            // The default background is set first and then replaced by the themed colour in dark
            // mode. onBindViewHolder may override it again for each wallet.
            FlyyHelper.setDefaultBackground(redeemButton);

            if(FlyyHelper.isDarkTheme(context)){
                FlyyHelper.setThemeBackground(redeemButton, "_flyy_sp_current_dark_theme_sub_extra_text_color");
            } else {
                FlyyHelper.setDefaultBackground(redeemButton);
            }

            // Cards and texts take their colours from FlyyHelper theme keys, one key for each
            // role.
            FlyyHelper.setCardBackground(offerCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
            FlyyHelper.setCardBackground(walletCard, "_flyy_sp_current_dark_theme_wallet_card_color");
            FlyyHelper.setCardBackground(contentFirst, "_flyy_sp_current_dark_theme_wallet_inner_card_color");
            FlyyHelper.setCardBackground(contentSecond, "_flyy_sp_current_dark_theme_wallet_inner_card_color");
            FlyyHelper.applyTextColor(balanceText, "_flyy_sp_current_dark_theme_wallet_subheading_color");
            FlyyHelper.applyTextColor(totalEarnedText, "_flyy_sp_current_dark_theme_wallet_subheading_color");
            FlyyHelper.applyTextColor(totalRedeemedText, "_flyy_sp_current_dark_theme_wallet_subheading_color");
            FlyyHelper.applyTextColor(totalEarnedLabel, "_flyy_sp_current_dark_theme_wallet_subheading_color");
            FlyyHelper.applyTextColor(totalRedeemedLabel, "_flyy_sp_current_dark_theme_wallet_subheading_color");
            FlyyHelper.applyTextColor(messageText, "_flyy_sp_current_dark_theme_sub_extra_text_color");
            FlyyHelper.applyTextColor(balanceLabel, "_flyy_sp_current_dark_theme_sub_extra_text_color");
            FlyyHelper.applyTextColor(allTransactionLink, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyTextColor(redeemButton, "_flyy_sp_current_dark_theme_heading_text_color");

            // OR-ing in the underline flag keeps the paint flags already set on the link.
            allTransactionLink.setPaintFlags(allTransactionLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            allTransactionLink.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    Intent allTransactions = new Intent(context, FlyyAllTransactionActivity.class);
                    // The wallet is read at click time from the holder's current adapter position.
                    // Because it goes into the Intent as an extra, FlyyWalletData must be
                    // Parcelable or Serializable for this putExtra call.
                    allTransactions.putExtra("flyy_specific_wallet_data", wallets.get(getAdapterPosition()));
                    context.startActivity(allTransactions);
                }
            });

            redeemButton.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    Intent redemption;
                    // Only an explicit false for loginRequired takes this branch, which opens
                    // redirectUrl when it is set and otherwise does nothing. A null or true value
                    // goes on to the in-app screens.
                    if(FlyyNavigation.loginRequired != null && !FlyyNavigation.loginRequired) {
                        if (FlyyNavigation.redirectUrl != null) {
                            FlyyHelper.openUrl(context, FlyyNavigation.redirectUrl);
                        }
                    } else {
                        // Cash wallets go to the redemption screen, and every other reward type
                        // goes to the gift-card screen.
                        if (wallets.get(getAdapterPosition()).getRewardType().equalsIgnoreCase("Cash"))
                            redemption = new Intent(context, FlyyRedemptionActivity.class);
                        else
                            redemption = new Intent(context, FlyyGiftCardsActivity.class);
                        redemption.putExtra("flyy_specific_wallet_data", wallets.get(getAdapterPosition()));
                        context.startActivity(redemption);
                    }
                }
            });

            checkAccountButton.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    // Opens the account-details screen for the wallet at this holder's current
                    // position.
                    Intent updateAcDetails = new Intent(context, FlyyUpdateAcDetailsActivity.class);
                    updateAcDetails.putExtra("flyy_specific_wallet_data", wallets.get(getAdapterPosition()));
                    context.startActivity(updateAcDetails);
                }
            });
        }
    }
}
