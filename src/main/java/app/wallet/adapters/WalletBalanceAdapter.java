/*
 * Shows one row per wallet with its reward type, balance and optional icon, and opens that
 * wallet's transaction history on tap. The adapter adjusts to the screen hosting it by checking
 * the context's activity class. The referrals screen hides the arrow and ignores taps. The offers
 * and rewards screens hide the currency label when their setting turns it off.
 */
package app.wallet.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyOffersActivity;
import velnenix.com.flyy.views.FlyyReferralsActivity;
import velnenix.com.flyy.views.FlyyRewardsActivity;

public class WalletBalanceAdapter extends RecyclerView.Adapter<WalletBalanceAdapter.WalletBalanceHolder> {

    public Context          context;
    public List<FlyyWalletData> wallets;
    /**
     * When true, Cash balances get a currency symbol prefix; only the three-argument constructor
     * sets it.
     */
    public boolean showRupee = false;
    public WalletBalanceAdapter(Context context, List<FlyyWalletData> wallets) {
        this.context = context;
        this.wallets = wallets;
    }
    public WalletBalanceAdapter(Context context, List<FlyyWalletData> wallets, boolean showRs) {
        this.context = context;
        this.wallets = wallets;
        this.showRupee = showRs;
    }

    @Override
    public WalletBalanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_balances_flyy, parent, false);
        return new WalletBalanceHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return wallets != null ? wallets.size() : 0;
    }

    @Override
    public void onBindViewHolder(WalletBalanceHolder holder, int position) {
        FlyyWalletData r = wallets.get(position);
        String label = r.getRewardType();
        String icon = r.getRewardIcon();
        int amount = r.getBalance();

        holder.currencyLabel.setText(label);
        // Compares the reward type with "Cash" exactly, so the match is case-sensitive. For
        // example, a Cash balance of 250 shows the symbol then 250 when showRupee is set, and
        // plain 250 otherwise.
        if (showRupee && r.getRewardType().equals("Cash"))
            holder.amount.setText(String.valueOf("\u20b9" + amount));
        else
            holder.amount.setText(String.valueOf(amount));

        // An icon URL that is null or empty hides the icon with GONE; otherwise the icon is shown
        // and loaded.
        if (icon != null && icon.length() > 0) {
            holder.icon.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(context, icon, holder.icon);
        }
        else {
            holder.icon.setVisibility(View.GONE);
        }

        if(context instanceof FlyyReferralsActivity){
            holder.arrow.setVisibility(View.GONE);
        }

        if(context instanceof FlyyOffersActivity){
            // Whether the label shows is read from FlyyHelper's setting for the offers or rewards
            // screen; bind leaves it alone on any other screen.
            if(!FlyyHelper.isOffersCurrencyLabelEnabled(context)){
                holder.currencyLabel.setVisibility(View.GONE);
            }
        }
        else if(context instanceof FlyyRewardsActivity){
            if(!FlyyHelper.isRewardsCurrencyLabelEnabled(context)){
                holder.currencyLabel.setVisibility(View.GONE);
            }
        }


        // The click handler reads the wallet from this tag, so a tap uses the row's current
        // binding.
        holder.itemView.setTag(r);
    }

    public class WalletBalanceHolder extends RecyclerView.ViewHolder {
        public ImageView icon, arrow;
        public TextView  amount, currencyLabel;
        public WalletBalanceHolder(View itemView) {
            super(itemView);

            icon           = itemView.findViewById(R.id.icon);
            currencyLabel  = itemView.findViewById(R.id.currency_label);
            amount         = itemView.findViewById(R.id.amount);
            arrow          = itemView.findViewById(R.id.arrow);

            amount.setTypeface(FlyyHelper.bodyTypeface);
            currencyLabel.setTypeface(FlyyHelper.titleTypeface);

            FlyyHelper.applyTextColor(currencyLabel, "_flyy_sp_current_dark_theme_heading_text_color");
            FlyyHelper.applyTextColor(amount, "_flyy_sp_current_dark_theme_sub_heading_text_color");

            FlyyHelper.applyViewColor(arrow, "_flyy_sp_current_dark_theme_sub_heading_text_color");
            // A tap does nothing on the referrals screen or when transaction history is disabled.
            // Otherwise it starts the all-transactions activity with the tagged wallet as an
            // extra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!(context instanceof FlyyReferralsActivity)) {
                        if (FlyyHelper.isTransactionHistoryEnabled(context)) {
                            Intent act = new Intent(context, FlyyAllTransactionActivity.class);
                            act.putExtra("flyy_specific_wallet_data", (FlyyWalletData)itemView.getTag());
                            context.startActivity(act);
                        }
                    }

                }
            });

        }
    }
}
