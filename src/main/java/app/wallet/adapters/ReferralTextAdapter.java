/*
 * Shows one card per referral summary, with a text built from a formatted string resource and the
 * total value as currency. onBindViewHolder passes each item's prize type both into the text and
 * into the currency formatter. The static holder finds its views, sets fonts and applies card and
 * text colors.
 */
package app.wallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyReferralData;

public class ReferralTextAdapter extends RecyclerView.Adapter<ReferralTextAdapter.ReferralTextViewHolder> {
    public Context context;
    public List<FlyyReferralData> referrals;

    public ReferralTextAdapter(Context context, List<FlyyReferralData> referrals) {
        this.context = context;
        this.referrals = referrals;
    }


    @Override
    public int getItemCount() {
        return referrals.size();
    }

    @Override
    public void onBindViewHolder(ReferralTextViewHolder holder, int position) {
        // The prize type is put into the referral_text_flyy string resource as its format
        // argument.
        holder.referralText.setText(context.getString(R.string.referral_text_flyy, referrals.get(position).getPrizeType()));

        // The total value is formatted with the prize type as the currency, the same type used in
        // the text above.
        holder.totalValue.setText(FlyyHelper.formatCurrency(referrals.get(position).getTotalValue(), referrals.get(position).getPrizeType()));
    }

    @Override
    public ReferralTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_referral_text_flyy, parent, false);
        ReferralTextViewHolder vh = new ReferralTextViewHolder(v);
        return vh;
    }

    /**
     * Static holder that needs nothing from the adapter; all of its styling is done once, when it
     * is built.
     */
    public static class ReferralTextViewHolder extends RecyclerView.ViewHolder {
        public TextView referralText;
        public AutofitTextView totalValue;
        public LinearLayout cardLayout;

        public ReferralTextViewHolder(View view) {
            super(view);

            referralText = (TextView) view.findViewById(R.id.text);
            totalValue = (AutofitTextView) view.findViewById(R.id.total_value);

            referralText.setTypeface(FlyyHelper.regularFont);
            totalValue.setTypeface(FlyyHelper.regularFont);

            cardLayout = (LinearLayout) view.findViewById(R.id.ll_rv_referrals);

            // Unlike the other holders, these colors are applied with no dark-theme check, using
            // the wallet inner card and labels preference keys.
            FlyyHelper.applyCardColor(cardLayout, "_flyy_sp_current_dark_theme_wallet_inner_card_color");
            FlyyHelper.applyTextColor(referralText, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyTextColor(totalValue, "_flyy_sp_current_dark_theme_labels_text_color");
        }
    }
}
