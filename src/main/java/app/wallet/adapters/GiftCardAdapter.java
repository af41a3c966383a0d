/*
 * Shows a list of gift cards, each with image, name, value, token price and a buy button, and
 * handles what happens after a purchase. On a buy click the adapter checks the saved wallet and
 * token balance, then hands itself to the helper's purchaseGiftCard as both the order listener and
 * the response callback. Order results arrive in onGiftCardOrder, which closes the progress and
 * purchase dialogs and reports the tokens spent to the gift cards screen. Wallet responses arrive
 * in onResponse, which refreshes walletData and opens the transactions screen. Tapping a card body
 * opens its details screen with the current wallet data.
 */
package app.wallet.adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyGiftCardData;
import velnenix.com.flyy.model.FlyyGiftCardOrder;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;
import velnenix.com.flyy.views.FlyyAllTransactionActivity;
import velnenix.com.flyy.views.FlyyGiftCardDetailsActivity;
import velnenix.com.flyy.views.FlyyGiftCardsActivity;

import notify.GiftCardOrderListener;
import notify.ResponseCallback;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftCardViewHolder>
        implements GiftCardOrderListener, ResponseCallback {

    public Context context;
    public List<FlyyGiftCardData> giftCards;
    /**
     * Passed to the purchase helper on each buy click and dismissed after a successful order; both
     * uses check it for null first.
     */
    public Dialog dialog;
    /**
     * Built non-cancelable in the constructor, so the user cannot back out while it shows;
     * onGiftCardOrder cancels it whatever the outcome.
     */
    public ProgressDialog progressDialog;
    /**
     * The wallet whose reward type this list serves; forwarded to the details and transactions
     * screens, and replaced in onResponse by the fresh entry with the same reward type.
     */
    public FlyyWalletData walletData;

    public GiftCardAdapter(Context context, List<FlyyGiftCardData> giftCards, FlyyWalletData walletData) {
        this.context = context;
        this.giftCards = giftCards;
        this.walletData = walletData;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait_flyy));
        progressDialog.setTitle(context.getString(R.string.processing_flyy));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onGiftCardOrder(FlyyGiftCardOrder flyyGiftCardOrder) {
        // Any exception here is only printed, so a malformed order result or a failing toast never
        // crashes the list.
        try {
            if(progressDialog != null) {
                progressDialog.cancel();
            }
            if (flyyGiftCardOrder.getSuccess()) {
                if(dialog != null) {
                    dialog.dismiss();
                }
                // The tokens spent travel as the message's what code; nothing is sent when the
                // gift cards screen has no handler or the order carries no details.
                if(FlyyGiftCardsActivity.handler != null && flyyGiftCardOrder.getGiftCardOrder() != null) FlyyGiftCardsActivity.handler.sendEmptyMessage(flyyGiftCardOrder.getGiftCardOrder().getTokensUsed());

            }
            // The result message is shown for both success and failure.
            FlyyHelper.showToast(context, flyyGiftCardOrder.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return giftCards.size();
    }

    @Override
    public void onBindViewHolder(final GiftCardViewHolder giftCardViewHolder, int i) {
        final FlyyGiftCardData giftCard = giftCards.get(i);

        FlyyHelper.loadImage(context, giftCard.getImageUrl(), giftCardViewHolder.image);

        // Holders are recycled, so both branches are needed; setting only VISIBLE would leave a
        // row hidden by an earlier card hidden.
        if (giftCard.isShowRupeeValue()) {
            giftCardViewHolder.valueContainer.setVisibility(View.VISIBLE);
        } else {
            giftCardViewHolder.valueContainer.setVisibility(View.GONE);
        }

        giftCardViewHolder.title.setText(giftCard.getName());

        // Any non-empty code other than INR, in any letter case, is shown after the value, e.g. 25
        // with USD gives "25 USD"; a null, empty or INR code falls back to a rupee prefix, e.g.
        // "₹500".
        if (giftCard.getCurrencyCode() != null && !giftCard.getCurrencyCode().isEmpty() &&
                !giftCard.getCurrencyCode().equalsIgnoreCase("INR")) {
            giftCardViewHolder.value.setText(String.format(Locale.ENGLISH, "%s %s", giftCard.getValue(), giftCard.getCurrencyCode()));
        } else {
            giftCardViewHolder.value.setText("₹" + giftCard.getValue());
        }

        // Only index 1 of the helper's icon URL array is used; a null or empty entry hides the
        // icon instead of loading nothing into it.
        String []currencyIconUrls = FlyyHelper.getCurrencyIconUrls(context);
        if (currencyIconUrls[1] != null && currencyIconUrls[1].length() > 0) {
            giftCardViewHolder.icon.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(context, currencyIconUrls[1], giftCardViewHolder.icon);
        } else {
            giftCardViewHolder.icon.setVisibility(View.GONE);
        }
        giftCardViewHolder.tokens.setText(String.valueOf(giftCard.getCurrencyReq()));

        // The card is stored as the tag and read back from the clicked view, so the click always
        // acts on the card this holder was last bound to.
        giftCardViewHolder.buyButton.setTag(giftCard);
        giftCardViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The UI event is sent before the balance check, so it is reported even when the
                // purchase is refused.
                new FlyyUIEvent(giftCard.getGiftCardId(), "buy_gift_card_button_clicked").sendCallback();
                FlyyGiftCardData flyyGiftCardData = (FlyyGiftCardData) v.getTag();
                // Purchase goes ahead only when saved wallet data exists and the required amount
                // does not exceed the balance; an equal amount, e.g. 100 needed with 100 held, is
                // allowed.
                if(FlyyHelper.getSavedWalletData(context) != null && flyyGiftCardData.getCurrencyReq() <= FlyyHelper.getTokenBalance(context)) {
                    // The adapter is passed twice, as order listener and as response callback,
                    // which is why it implements both interfaces.
                    FlyyHelper.purchaseGiftCard(context, flyyGiftCardData, dialog, GiftCardAdapter.this, GiftCardAdapter.this);
                } else {
                    FlyyHelper.showToast(context, context.getString(R.string.not_enough_tokens_flyy));
                }
            }
        });

        giftCardViewHolder.itemView.setTag(giftCard);

        //if Gift card is clicked, go to details page
        giftCardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FlyyGiftCardDetailsActivity.class);
                FlyyGiftCardData flyyGiftCardData = (FlyyGiftCardData) v.getTag();
                intent.putExtra("gift_card", flyyGiftCardData);
                intent.putExtra("flyy_specific_wallet_data", walletData);
                context.startActivity(intent);
            }
        });

        FlyyHelper.updateBuyButton(context, giftCardViewHolder.buyButton, giftCardViewHolder.tokens);
    }

    @Override
    public GiftCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.flyy_item_gift_card, viewGroup, false);
        return new GiftCardViewHolder(view);
    }

    @Override
    public void onResponse(Response response) {
        // The body is cast without a type check, so this callback expects a wallet response; a
        // null body is ignored with no message.
        FlyyWalletModel flyyWalletModel = (FlyyWalletModel) response.body();
        if (flyyWalletModel == null) return;

        if (flyyWalletModel.isSuccess()) {
            // The first entry whose reward type matches case-insensitively wins; if none matches,
            // or either side is null, the old walletData is kept and still forwarded.
            for (FlyyWalletData walletData : flyyWalletModel.getFlyyWalletData()) {
                if(walletData != null && this.walletData != null && walletData.getRewardType().equalsIgnoreCase(this.walletData.getRewardType())) {
                    this.walletData = walletData;
                    break;
                }
            }

            Intent intent = new Intent(context, FlyyAllTransactionActivity.class);
            // Asks the transactions screen to show the card just bought.
            intent.putExtra("flyy_show_last_bought_gift_card", true);
            intent.putExtra("flyy_specific_wallet_data", this.walletData);
            context.startActivity(intent);
        } else {
            FlyyHelper.showToast(context, flyyWalletModel.getMessage());
        }
    }

    @Override
    public void onError(Throwable t) {
        // Network or call failures are shown to the user only as a toast of the throwable's
        // message.
        FlyyHelper.showToast(context, t.getMessage());
    }

    /**
     * Looks up the row views once and applies typeface, touch effect and theme colours at
     * creation, so binding only sets per-card content.
     */
    public class GiftCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView icon;
        public LinearLayout buyButton;
        public TextView title, value, tokens;
        public LinearLayout valueContainer;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            icon = itemView.findViewById(R.id.iv_icon);
            buyButton = itemView.findViewById(R.id.buy);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
            tokens = itemView.findViewById(R.id.tokens);
            valueContainer = itemView.findViewById(R.id.ll_value);

            title.setTypeface(FlyyHelper.typeface);
            value.setTypeface(FlyyHelper.typeface);
            tokens.setTypeface(FlyyHelper.typeface);
            TextView valueLabel = itemView.findViewById(R.id.tv_value_label);
            valueLabel.setTypeface(FlyyHelper.typeface);

            FlyyHelper.setTouchEffect(1, buyButton);

            // Only the title and value take the dark theme label colour; the token count keeps its
            // layout colour.
            FlyyHelper.applyThemeTextColor(title, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyThemeTextColor(value, "_flyy_sp_current_dark_theme_labels_text_color");
        }
    }
}
